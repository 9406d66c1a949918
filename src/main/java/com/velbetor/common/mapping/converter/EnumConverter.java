/*
 * Turns a string into the enum constant whose name matches it exactly. The enum class is fixed
 * when the converter is built, from the type argument, a class name or a Class object. Both
 * convert methods take the same path, and any lookup failure reaches the caller as a
 * MappingException naming the enum class.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.ParameterizedClazz;
import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

public class EnumConverter<T extends Enum<T>> extends ParameterizedClazz<T> implements Converter<String, T>{
	
	public static final String NAME = "enum";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage1Factory<EnumConverter>() {};

	private Class<T> clazz;

	
	@SuppressWarnings("unchecked")
	public EnumConverter() {
		clazz = this.getParameterizedClass();
	}

	@SuppressWarnings("unchecked")
	public EnumConverter(String className) {
		// The class is resolved once, here, with the thread's context class loader. The cast is
		// unchecked, so a class that is not an enum loads without error and only fails later,
		// inside convert.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			clazz = (Class<T>) loader.loadClass(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	
	public EnumConverter(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public T convert(String value) throws MappingException {
		try {
			// Enum.valueOf is case-sensitive: for a constant RED, "RED" maps, but "red" or null
			// throws, and the catch turns that into a MappingException.
			return Enum.valueOf(clazz, value);
		} catch(Exception e) {
			throw new MappingException(clazz.getName(), e);
		}
	}

	@Override
	public T convert(String value, Context context) throws MappingException {
		return convert(value);
	}

}

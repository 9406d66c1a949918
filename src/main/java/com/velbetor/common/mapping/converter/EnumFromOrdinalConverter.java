/*
 * Maps a number, or a string of digits, to the enum constant at that position in declaration
 * order, which undoes EnumOrdinalConverter. The enum is named by a class-name string and is loaded
 * again on every call.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

public class EnumFromOrdinalConverter<T extends Enum<T>> extends SimpleConverter<Object, T> {
	
	public static final String NAME = "enumFromOrdinal";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage1Factory<EnumFromOrdinalConverter>() {};

	private String className;

	public EnumFromOrdinalConverter(String className) {
		this.className = className;
	}
	
	@Override
	public T convert(Object value) throws MappingException {
		if (value == null) {
			return null;
		}
		
		int ordinal = 0;
		if (value instanceof Number) {
			// intValue truncates, so 2.9 selects the third constant. A string such as "2" works
			// the same way, but text that is not an integer makes parseInt throw
			// NumberFormatException outside the try below.
			ordinal = ((Number) value).intValue(); 
		} else if (value instanceof String) {
			ordinal = Integer.parseInt((String) value);  
		} else {
			throw new MappingException("Unsupported class " + value.getClass() + " value " + value);
		}
		
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			Class<T> clazz = (Class<T>) loader.loadClass(className);
			T[] values = clazz.getEnumConstants();
			// Three cases end in the catch and become a MappingException: an ordinal outside 0 to
			// constants-1, a class that is not found, and a class that is not an enum, whose
			// getEnumConstants is null.
			return values[ordinal];
		} catch (Exception e) {
			throw new MappingException(className, e);
		}
	}
}

/*
 * Gives the zero-based declaration position of an enum constant as an Integer, and null for null
 * input; EnumFromOrdinalConverter reads such numbers back.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

public class EnumOrdinalConverter<T extends Enum<T>> extends SimpleConverter<T, Integer> {
	
	public static final String NAME = "enumOrdinal";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<EnumOrdinalConverter>() {};

	@Override
	public Integer convert(T value) throws MappingException {
		if (value == null) {
			return null;
		}
		
		return value.ordinal();
	}

}

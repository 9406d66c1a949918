/*
 * Passes any value through unchanged, null included, for mappings that need no conversion.
 * CONVERTER is one shared instance, which is enough because the class keeps no state.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

public class NoConverter extends SimpleConverter<Object, Object> {
	
	public static final String NAME = "NONE";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<NoConverter>() {};
	
	public static final Converter<?, ?> CONVERTER = new NoConverter();

	@Override
	public Object convert(Object value) {
		return value;
	}
}

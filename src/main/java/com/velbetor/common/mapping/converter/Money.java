/*
 * Reads an amount written as digits with an implied two-place fraction and returns it as a Float;
 * null or empty text gives null.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

public class Money extends SimpleConverter<String, Float> {
	
	public static final String NAME = "money";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<Money>() {};
	
	public static final Converter<String, Float> CONVERTER = new Money();

	@Override
	public Float convert(String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// the last two digits are the fraction
		if (value.length() == 1) {
			// A single digit such as "5" becomes ".05", that is 0.05.
			value = ".0" + value;
		} else {
			// "12345" becomes "123.45" and "45" becomes ".45". Non-numeric text makes parseFloat
			// throw NumberFormatException.
			value = value.substring(0, value.length() -2) + "." + value.substring(value.length() -2);
		}
		return Float.parseFloat(value);
	}
}

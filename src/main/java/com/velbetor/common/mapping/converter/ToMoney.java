/*
 * Writes a number as a digit string with an implied two-place fraction, the form Money reads back;
 * null gives null.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

import java.math.BigDecimal;

public class ToMoney extends SimpleConverter<Number, String> {
	
	public static final String NAME = "toMoney";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<ToMoney>() {};
	
	public static final Converter<Number, String> CONVERTER = new ToMoney();

	@Override
	public String convert(Number value) {
		if (value == null) {
			return null;
		}
		
		// integer part followed by exactly two fraction digits
		String val = new BigDecimal(value.toString()).toPlainString();
		// toPlainString avoids exponent notation, so 1.0E10 splits into "10000000000" and "0".
		String[] parts = val.split("\\.");
		String integ = parts[0];
		String frac = parts.length > 1 ? parts[1] : "00";
		// Examples: 12.5 gives "1250", 3 gives "300", and 1.239 gives "123", because extra
		// fraction digits are cut, not rounded.
		if(frac.length() == 1) {
			frac += "0";
		} else if(frac.length() > 2) {
			frac = frac.substring(0, 2);
		}
		
		return integ + frac;
	}
}

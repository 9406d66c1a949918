/*
 * Formats a Date as text with a SimpleDateFormat pattern given at construction, and passes null
 * through.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FromDate extends SimpleConverter<Date, String> {
	
	public static final String NAME = "formatDate";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage1Factory<FromDate>() {};

	String dateFormat;
	
	public FromDate(String dateFormat) throws MappingException {
		this.dateFormat = dateFormat;
	}

	@Override
	public String convert(Date value) throws MappingException {
		// Building a new formatter per call means no SimpleDateFormat instance, which is not
		// thread-safe, is shared. An invalid pattern is only reported here, as
		// IllegalArgumentException.
		return value == null ? null : new SimpleDateFormat(dateFormat).format(value);
	}
}

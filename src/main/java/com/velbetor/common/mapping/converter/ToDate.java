/*
 * Parses text into a Date with a SimpleDateFormat pattern set at construction, and returns null
 * for null input.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToDate extends SimpleConverter<String, Date> {
	
	public final static String NAME = "date";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage1Factory<ToDate>() {};

	String dateFormatStr;
	
	public ToDate(String dateFormatStr) {
		this.dateFormatStr = dateFormatStr;
	}
	
	@Override
	public Date convert(String value) throws MappingException {
		try {
			if (value == null) {
				return null;
			}
			
			// The formatter is built per call and is lenient by default, so an out-of-range field
			// rolls over into the next unit instead of failing.
			DateFormat dateFormat = new SimpleDateFormat(dateFormatStr); 
			return dateFormat.parse(value);
		} catch (ParseException e) {
			// A parse failure escapes as an unchecked RuntimeException carrying the
			// ParseException, not as a MappingException.
			throw new RuntimeException("Error parsing to date format", e);
		}
	}
}

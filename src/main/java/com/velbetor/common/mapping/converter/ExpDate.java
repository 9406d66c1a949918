/*
 * Parses a card-style expiration date, MMYY or MMYYYY, into a Date at midnight on the last day of
 * that month. getDate also builds dates from separate year, month and optional day strings, and
 * rejects malformed parts with RuntimeException.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

import java.util.Calendar;
import java.util.Date;

public class ExpDate extends SimpleConverter<String, Date> {
	
	public static final String NAME = "expDate";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<ExpDate>() {};

	@Override
	public Date convert(String value) throws MappingException {
		if(value == null) {
			return null;
		}
		// For "1225" the month is "12" and the year is "25"; any other length, such as "125", is
		// refused.
		if (value.length() == 4 || value.length() == 6) {
			String month = value.substring(0, 2);
			String year = value.substring(2);
			return getDate(year, month);
		} else {
			throw new MappingException("Invalid expiration date: " + value);
		}
	}

	public static Date getDate(String year, String month) {
		return getDate(year, month, null);
	}
		
	public static Date getDate(String year, String month, String day) {
		Calendar cal = Calendar.getInstance();
		// clear resets every field, the time included, so the result falls at 00:00:00 in the
		// default time zone.
		cal.clear();
		if (year == null || year.length() != 2 && year.length() != 4) {
			throw new RuntimeException("Invalid year " + year);
		}
		if (year.length() == 2) {
			// Two-digit years are placed in the 2000s, so "25" becomes 2025.
			year = "20" + year;
		}
		int iyear = Integer.parseInt(year);
		if (month == null || month.length() != 2) {
			throw new RuntimeException("Invalid month " + month);
		}
		int imonth = Integer.parseInt(month);
		if (imonth < 1 || imonth > 12) {
			throw new RuntimeException("Invalid month " + month);
		}
		if (day != null && day.length() != 2) {
			throw new RuntimeException("Invalid day " + day);
		}
		if(day == null) {
			// without a day, use the last day of the month
			cal.set(Calendar.YEAR, iyear);
			cal.set(Calendar.MONTH, Calendar.JANUARY);
			cal.set(Calendar.DAY_OF_MONTH, 31);
			// Starting from January 31 and rolling the month keeps the year and, in a Gregorian
			// calendar, lowers the day to the new month's length. Rolling by 1 in 2024 gives
			// February 29, and rolling by 11 gives December 31.
			cal.roll(Calendar.MONTH, imonth - 1);
		} else {
			// The day is only checked for length, and the calendar is lenient by default, so day
			// "31" in month "04" moves on to May 1.
			cal.set(iyear, imonth - 1, Integer.parseInt(day));
		}
		return cal.getTime();
	}
}

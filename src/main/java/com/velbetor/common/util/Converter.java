/*
 * Static helpers that turn strings into an Integer or a date, a java.util.Date into a
 * java.sql.Date, and a date back into MM/dd/yyyy text; a null input gives null in each case.
 */
package com.velbetor.common.util;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Converter {
	public static final String DISPLAY_DATE_FORMAT = "MM/dd/yyyy";

	private final static Log log = LogFactory.getLog(Converter.class);

	public static Integer parse(String s) {
		return s != null ? Integer.parseInt(s) : null;
	}

	public static Date toSqlDate(java.util.Date d) {
		return d == null ? null : new Date(d.getTime());
	}

	public static java.util.Date getDate(String srcDate) {
		java.util.Date date = null;

		if (srcDate == null || srcDate.length() <= 0)
			return null;

		// A string exactly as long as the pattern (ten characters) is parsed with it, using a new
		// formatter on each call; a parse failure is only logged at debug level, and null is
		// returned.
		if (srcDate.length() == DISPLAY_DATE_FORMAT.length()) {
			try {
				DateFormat df = new SimpleDateFormat(DISPLAY_DATE_FORMAT);
				date = df.parse(srcDate);
			}
			catch (ParseException e) {
				log.debug("Could not convert " + srcDate, e);
			}
		}
		else if (srcDate.length() > DISPLAY_DATE_FORMAT.length()) {
			// Longer strings must match the JDBC timestamp escape form, or else Timestamp.valueOf
			// throws an IllegalArgumentException that is not caught here.
			date = Timestamp.valueOf(srcDate);
		}
		else
			log.warn("Unsupported date format, cannot convert " + srcDate + " to date");

		log.debug("Converted to date: " + srcDate + " to date=" + date);
		return date;
	}

	public static String displayDate(java.util.Date srcDate) {
		if (srcDate != null) {
			DateFormat df = new SimpleDateFormat(DISPLAY_DATE_FORMAT);
			return df.format(srcDate);
		}
		return null;
	}
}

/*
 * Checks the static helpers of Converter: number parsing, conversion to SQL dates, month-first
 * display dates, and date reading that passes through null.
 */
package com.velbetor.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ConverterTest {

	@Test
	public void convertsNumbersAndDates() throws Exception {
		assertEquals(Integer.valueOf(42), Converter.parse("42"));
		assertNull(Converter.parse(null));
		Date day = new GregorianCalendar(2024, 4, 6).getTime();
		assertEquals(new java.sql.Date(day.getTime()), Converter.toSqlDate(day));
		assertNull(Converter.toSqlDate(null));
		// DisplayDate puts the month first, so 6 May 2024 reads 05/06/2024.
		assertEquals("05/06/2024", Converter.displayDate(day));
		assertNull(Converter.displayDate(null));
	}

	@Test
	public void readsDatesByTheirLength() throws Exception {
		// A ten-character string is read month first, as 05/06/2024 gives 6 May, and a
		// nineteen-character one as a timestamp.
		assertEquals(new GregorianCalendar(2024, 4, 6).getTime(), Converter.getDate("05/06/2024"));
		assertEquals(Timestamp.valueOf("2024-05-06 10:30:00"), Converter.getDate("2024-05-06 10:30:00"));
		// Anything that doesn't parse gives null, so 2024-05-06 fails despite its ten characters,
		// and short or empty strings fail too.
		assertNull(Converter.getDate("2024-05-06"));
		assertNull(Converter.getDate("5/6/2024"));
		assertNull(Converter.getDate(""));
	}
}

/*
 * Runs each built-in converter through a single mapping and checks the results in one list.
 * Malformed input or a bad converter parameter must fail as a MappingException while the mapping
 * runs.
 */
package com.velbetor.common.mapping.converter;

import static com.velbetor.common.mapping.Documents.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velbetor.common.mapping.Documents;
import com.velbetor.common.mapping.MappingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConvertersTest {

	/**
	 * Class name handed to the enum converters as their parameter.
	 */
	private static final String UNIT = TimeUnit.class.getName();

	@Test
	public void convertsValues() throws Exception {
		// Stages without a target push for the next stage to pop. Values sent to the collection
		// target land in the list handed to map, in stage order.
		String stages = stage(null, "0aFF", "hex", null, null, null)
				+ stage("pop", null, "toHex", null, "collection", null)
				+ stage(null, "12345", "money", null, "collection", null)
				+ stage("script$jexl", "12.5", "toMoney", null, "collection", null)
				+ stage("script$jexl", "10000000.0", "toMoney", null, "collection", null)
				+ stage(null, "SECONDS", "enum", UNIT, null, null)
				+ stage("pop", null, "enumOrdinal", null, "collection", null)
				+ stage("script$jexl", "2", "enumFromOrdinal", UNIT, "collection", null)
				+ stage(null, "same", "NONE", null, "collection", null)
				+ stage(null, "2024-05-06", "date", "yyyy-MM-dd", null, null)
				+ stage("pop", null, "formatDate", "dd.MM.yyyy", "collection", null)
				+ stage(null, "0225", "expDate", null, "collection", null);
		List<Object> out = Documents.<Object, List<Object>>configure(stages).map(null, new ArrayList<Object>());
		// Traces: hex then toHex turns 0aFF into lowercase 0aff, money reads 12345 as 123.45f,
		// toMoney turns 12.5 into 1250, SECONDS has ordinal 3 and ordinal 2 is MILLISECONDS, and
		// expDate 0225 gives the last day of February 2025 (month index 1).
		assertEquals(Arrays.asList("0aff", 123.45f, "1250", "1000000000", 3, TimeUnit.MILLISECONDS, "same", "06.05.2024",
				new GregorianCalendar(2025, 1, 28).getTime()), out);
	}

	@Test
	public void reportsBadInputAsMappingException() throws Exception {
		// Abc is not hex, 123 is not a valid expDate, no.such.Enum names no class, and String is
		// no enum.
		String[] stages = { stage(null, "abc", "hex", null, "collection", null),
				stage(null, "123", "expDate", null, "collection", null),
				stage(null, "HOURS", "enum", "no.such.Enum", "collection", null),
				stage(null, "DAYS", "enum", "java.lang.String", "collection", null) };
		for (String stage : stages) {
			try {
				Documents.configure(stage).map(null, new ArrayList<Object>());
				fail(stage);
			} catch (MappingException expected) {
			}
		}
	}
}

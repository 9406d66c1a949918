/*
 * Tests how MappingConfigurer turns parsed stage configs into a working mapping. Missing elements
 * get default keys, a stage with nothing to do is skipped, and an unknown key is refused while
 * configuring. Factories supplied by the caller are used alongside the defaults.
 */
package com.velbetor.common.mapping;

import static com.velbetor.common.mapping.Documents.configure;
import static com.velbetor.common.mapping.Documents.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velbetor.common.mapping.converter.EnumConverter;
import com.velbetor.common.mapping.source.VariableSource;
import com.velbetor.common.mapping.target.PropertyTarget;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MappingConfigurerTest {

	/**
	 * TimeUnit is bound through the subclass declaration, and the implicit no-argument constructor
	 * suits Stage0Factory; NAME gives the key that the factory reports.
	 */
	public static class UnitConverter extends EnumConverter<TimeUnit> {
		public static final String NAME = "unit";
	}

	@Test
	public void fillsInDefaultKeysAndSkipsEmptyStages() throws Exception {
		Mapping<Bean, Object> mapping = configure(
				// no source, source parameter or target: skipped, else its pop would empty the stack
				"<stage><description>skipped</description><converter>hex</converter></stage>"
				// a source parameter alone is script$ujexl, a converter parameter alone date, a target
				// parameter alone var
				+ stage(null, "${value.name}", null, "yyyy-MM-dd", null, "day")
				// no converter is NONE, no target push
				+ stage("script$jexl", "day", null, null, null, null)
				// no source is pop
				+ stage(null, null, "formatDate", "dd.MM.yyyy", "push", null));
		// Trace: ${value.name} reads 2024-05-06 from the input, yyyy-MM-dd parses it into a Date
		// stored in var day, the jexl source reads day back and pushes it, and the last stage pops
		// it and formats it as 06.05.2024. That last pushed value is the result, not the output
		// bean.
		assertEquals("06.05.2024", mapping.map(new Bean("2024-05-06", null), new Bean()));
	}

	@Test
	public void refusesAnUnknownKey() throws Exception {
		// One unknown key in each slot: source, converter, target. Each must fail during
		// configure, before any map call.
		String[] stages = { stage("nosuch", null, null, null, "push", null), stage("pop", null, "nosuch", null, "push", null),
				stage("pop", null, null, null, "nosuch", null) };
		for (String stage : stages) {
			try {
				configure(stage);
				fail("configured " + stage);
			} catch (MappingException expected) {
			}
		}
	}

	@Test
	public void takesTheCallersOwnFactories() throws Exception {
		MappingConfigurer<Object, Bean> configurer = new MappingConfigurer<Object, Bean>();
		// Registers var as a source key that the stages below read variables through.
		configurer.addSourceFactory("var", new Stage1Factory<VariableSource>() {});
		configurer.addConverterFactory(UnitConverter.NAME, new Stage0Factory<UnitConverter>() {});
		// The stages below still use the var and property targets, so those keys stay available
		// next to set.
		configurer.setTargetMap(Collections.<String, StageFactory<? extends Target>>singletonMap("set", PropertyTarget.FACTORY));
		// Trace: the unit converter turns SECONDS into TimeUnit.SECONDS and stores it in var unit;
		// set copies it into out.value; the default date converter parses 2024-05-06 into
		// out.date.
		Mapping<Object, Bean> mapping = configure(configurer, stage(null, "SECONDS", "unit", null, "var", "unit")
				+ stage("var", "unit", null, null, "set", "value")
				+ stage(null, "2024-05-06", null, "yyyy-MM-dd", "property", "date"));
		// A null input is accepted here because no stage reads it.
		Bean out = mapping.map(null, new Bean());
		assertEquals(TimeUnit.SECONDS, out.getValue());
		// GregorianCalendar counts months from zero, so 4 is May.
		assertEquals(new GregorianCalendar(2024, 4, 6).getTime(), out.getDate());
	}
}

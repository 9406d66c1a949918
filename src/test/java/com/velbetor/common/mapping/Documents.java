/*
 * Test helper that turns stage arguments into mapping XML text and parses it with the
 * schema-checking MappingConfigParser. It then hands the parsed config to a MappingConfigurer, so
 * tests build mappings by the same path as a mapping document.
 */
package com.velbetor.common.mapping;

import com.velbetor.common.mapping.digester.MappingConfigParser;
import com.velbetor.common.xml.ParsingErrorHandler;

import java.io.StringReader;

/**
 * Builds mappings from mapping documents, as a user does.
 */
public class Documents {

	/**
	 * One stage element; a null argument leaves its element out.
	 */
	public static String stage(String source, String sourceParameter, String converter,
			String converterParameter, String target, String targetParameter) {
		// Names and values line up by index, and this order fixes the order of the elements in the
		// output.
		String[] names = { "source", "sourceParameter", "converter", "converterParameter", "target", "targetParameter" };
		String[] values = { source, sourceParameter, converter, converterParameter, target, targetParameter };
		StringBuilder stage = new StringBuilder("<stage>");
		for (int i = 0; i < names.length; i++) {
			if (values[i] != null) {
				// Values go in as raw text, so they must already be valid XML content;
				// stage("pop", null, null, null, "push", null) gives
				// <stage><source>pop</source><target>push</target></stage>.
				stage.append('<').append(names[i]).append('>').append(values[i]).append("</").append(names[i]).append('>');
			}
		}
		return stage.append("</stage>").toString();
	}

	public static MappingConfig parse(String name, String stages) throws Exception {
		MappingConfigParser parser = new MappingConfigParser();
		parser.setErrorHandler(new ParsingErrorHandler());
		// The stages are wrapped in a mapping root carrying the given name, which is inserted
		// unescaped.
		return parser.parse(new StringReader("<mapping name=\"" + name + "\">" + stages + "</mapping>"));
	}

	public static <S, T> Mapping<S, T> configure(MappingConfigurer<S, T> configurer, String stages) throws Exception {
		// Every mapping built through configure is named m.
		return configurer.configMapping(parse("m", stages));
	}

	public static <S, T> Mapping<S, T> configure(String stages) throws Exception {
		return configure(new MappingConfigurer<S, T>(), stages);
	}
}

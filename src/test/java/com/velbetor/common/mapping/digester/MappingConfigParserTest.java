/*
 * Checks MappingConfigParser. The same document read from a file path, a byte stream and a reader
 * must give equal configs. With the schema check on, an unknown element or a non-numeric length
 * must be refused as a SAXException. A parser built with false skips the check.
 */
package com.velbetor.common.mapping.digester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.velbetor.common.mapping.MappingConfig;
import com.velbetor.common.mapping.MappingConfig.StageConfig;
import com.velbetor.common.xml.ParsingErrorHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.xml.sax.SAXException;

public class MappingConfigParserTest {

	/**
	 * The first stage fills every element so each getter is checked, and the second holds only a
	 * source so the missing elements must come back null.
	 */
	private static final String DOCUMENT = "<mapping name=\"card\"><stage><gate>g</gate><description>d</description>"
			+ "<length>4</length><source>property</source><sourceParameter>name</sourceParameter>"
			+ "<converter>date</converter><converterParameter>yyyy</converterParameter><target>var</target>"
			+ "<targetParameter>year</targetParameter></stage><stage><source>pop</source></stage></mapping>";

	@Test
	public void parsesADocumentFromAFileAStreamAndAReader() throws Exception {
		File file = File.createTempFile("mapping", ".xml");
		// The temporary file is removed when the JVM exits, even if an assertion fails.
		file.deleteOnExit();
		Files.write(file.toPath(), DOCUMENT.getBytes(StandardCharsets.UTF_8));
		MappingConfigParser parser = new MappingConfigParser();
		parser.setErrorHandler(new ParsingErrorHandler());
		MappingConfig[] configs = { parser.parse(file.getPath()),
				parser.parse(new ByteArrayInputStream(DOCUMENT.getBytes(StandardCharsets.UTF_8))),
				parser.parse(new StringReader(DOCUMENT)) };
		for (MappingConfig config : configs) {
			assertEquals("card", config.getName());
			assertEquals(2, config.getStages().size());
			StageConfig stage = config.getStages().get(0);
			// Joining all nine fields into one string lets a single assertion show which field
			// differs.
			assertEquals("g|d|4|property|name|date|yyyy|var|year",
					stage.getGate() + "|" + stage.getDescription() + "|" + stage.getLength() + "|" + stage.getSource()
							+ "|" + stage.getSourceParameter() + "|" + stage.getConverter() + "|"
							+ stage.getConverterParameter() + "|" + stage.getTarget() + "|" + stage.getTargetParameter());
			assertEquals("pop", config.getStages().get(1).getSource());
			assertNull(config.getStages().get(1).getTarget());
		}
	}

	@Test
	public void refusesADocumentThatBreaksTheSchema() throws Exception {
		// Sorce is not an element of the schema.
		String misspelt = "<mapping><stage><sorce>pop</sorce></stage></mapping>";
		// Length must be numeric, so four breaks the schema.
		String badLength = "<mapping><stage><length>four</length></stage></mapping>";
		for (String document : new String[] { misspelt, badLength }) {
			MappingConfigParser parser = new MappingConfigParser();
			parser.setErrorHandler(new ParsingErrorHandler());
			try {
				parser.parse(new StringReader(document));
				fail("accepted " + document);
			} catch (SAXException expected) {
			}
		}
		// without the schema the unknown element is passed over
		MappingConfig config = new MappingConfigParser(false).parse(new StringReader(misspelt));
		// The stage is still built, but its source stays null because the misspelt element was
		// dropped.
		assertNull(config.getStages().get(0).getSource());
	}
}

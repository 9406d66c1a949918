/*
 * Checks AbstractXmlBeanParser with a Digester rule set that maps XML elements onto Bean
 * properties, both directly and through the XmlParser converter inside a mapping.
 */
package com.velbetor.common.xml.digester;

import static com.velbetor.common.mapping.Documents.configure;
import static com.velbetor.common.mapping.Documents.stage;
import static org.junit.Assert.assertEquals;

import com.velbetor.common.mapping.Bean;
import com.velbetor.common.mapping.MappingConfigurer;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.converter.XmlParser;
import com.velbetor.common.mapping.converter.XmlParserFactory;

import java.io.StringReader;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.apache.commons.digester.ObjectCreateRule;
import org.apache.commons.digester.Rules;
import org.apache.commons.digester.RulesBase;
import org.junit.Test;

public class XmlBeanParserTest {

	/**
	 * Element names differ from the property names, so the rules must do the mapping: label
	 * becomes name.
	 */
	private static final String XML = "<bean><label>Ann</label><date>2024-05-06</date><value>12345</value></bean>";

	public static class BeanParser extends AbstractXmlBeanParser<Bean> {
		private final Rules rules = new RulesBase();

		public BeanParser() throws MappingException {
			// ObjectCreateRule makes the Bean that the nested rules fill in and that parse
			// returns.
			rules.add("bean", new ObjectCreateRule(Bean.class));
			rules.add("bean/label", new BeanPropertyRule("name"));
			rules.add("bean/date", new DatePropertyRule("yyyy-MM-dd"));
			rules.add("bean/value", new FloatPropertyRule());
		}

		@Override
		public Rules getRules() {
			return rules;
		}
	}

	private static void assertParsed(Bean bean) {
		assertEquals("Ann", bean.getName());
		assertEquals(new GregorianCalendar(2024, 4, 6).getTime(), bean.getDate());
		// The value element's text 12345 ends up as 123.45f through FloatPropertyRule.
		assertEquals(123.45f, bean.getValue());
	}

	@Test
	public void parsesXmlIntoABean() throws Exception {
		assertParsed(new BeanParser().parse(new StringReader(XML)));
	}

	@Test
	public void parsesXmlInAMapping() throws Exception {
		XmlParserFactory factory = new XmlParserFactory();
		// The key bean is the converter parameter that selects this parser.
		factory.setXmlParsers(Collections.<String, XmlParser<?>>singletonMap("bean", new XmlParser<Bean>(new BeanParser())));
		MappingConfigurer<Bean, Bean> configurer = new MappingConfigurer<Bean, Bean>();
		configurer.addConverterFactory(XmlParser.NAME, factory);
		Bean in = new Bean(XML, null);
		// Value holds the same XML as UTF-8 bytes, so the converter is checked on both a String
		// and a byte array.
		in.setValue(XML.getBytes("UTF-8"));
		// The first stage parses the String into inner, and the second parses the bytes into
		// value.
		Bean out = configure(configurer, stage("property", "name", XmlParser.NAME, "bean", "property", "inner")
				+ stage("property", "value", XmlParser.NAME, "bean", "property", "value")).map(in, new Bean());
		assertParsed(out.getInner());
		assertParsed((Bean) out.getValue());
	}
}

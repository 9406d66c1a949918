/*
 * Builds a schema from the classpath resource mapping.xsd once, when the class is loaded, and
 * parses mapping XML into a MappingConfig using MappingConfigRules. By default each parser
 * validates input against that shared schema. Any exception while building the schema is rethrown
 * as a RuntimeException, so class initialisation fails.
 */
package com.velbetor.common.mapping.digester;

import com.velbetor.common.mapping.MappingConfig;
import com.velbetor.common.xml.XmlBeanParser;
import com.velbetor.common.xml.digester.AbstractXmlBeanParser;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.digester.Rules;

public class MappingConfigParser extends AbstractXmlBeanParser<MappingConfig> implements XmlBeanParser<MappingConfig>{
	/**
	 * Shared by every validating instance and assigned once, in the static block below.
	 */
	public static Schema SCHEMA;

	static {
		InputStream is = null;

		try {
			is = MappingConfigParser.class.getClassLoader().getResourceAsStream("mapping.xsd");

			SchemaFactory schemaFactory = SchemaFactory
					.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// create a Schema instance
			MappingConfigParser.SCHEMA = schemaFactory.newSchema(new StreamSource(
					is));
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The stream is closed whatever happens, and a failure to close it is ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	public MappingConfigParser() {
		this(true);
	}

	/**
	 * Passing false leaves no schema set, so documents are parsed without validation.
	 */
	public MappingConfigParser(boolean validating) {
		if(validating){
			this.setSchema(MappingConfigParser.SCHEMA);
		}
	}
	
	@Override
	public Rules getRules() {
		// A new rule set is built on each call.
		return new MappingConfigRules();
	}
	
	
}

/*
 * Implements all three parse entry points by building a fresh Digester for each call, configured
 * with the subclass's rules and the stored schema and error handler, and then casting the
 * digester's parse result to T. Because setSchema and setErrorHandler only store fields, they must
 * be called before parse to take effect.
 */
package com.velbetor.common.xml.digester;

import com.velbetor.common.xml.XmlBeanParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.validation.Schema;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.Rules;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public abstract class AbstractXmlBeanParser<T> implements XmlBeanParser<T> {
	private final static Log log = LogFactory.getLog(AbstractXmlBeanParser.class);

	private Schema schema;
	private ErrorHandler errorHandler;

	public void setErrorHandler(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	protected AbstractXmlBeanParser() {
	}

	public abstract Rules getRules();

	@Override
	public T parse(InputStream in) throws IOException, SAXException {
		Digester digester = getDigester();
		// The cast is unchecked: the result is whatever root object the rules build, so a wrong T
		// only fails later, where the caller uses the value.
		@SuppressWarnings({"unchecked"})
		T object = (T) digester.parse(in);
		return object;
	}

	@Override
	public T parse(Reader reader) throws IOException, SAXException {
		Digester digester = getDigester();
		@SuppressWarnings({"unchecked"})
		T object = (T) digester.parse(reader);
		return object;
	}

	@Override
	public T parse(String filename) throws IOException, SAXException {
		Digester digester = getDigester();
		@SuppressWarnings({"unchecked"})
		T object = (T) digester.parse(new File(filename));
		return object;
	}

	/**
	 * Namespace awareness is on, and external general entities, parameter entities and external
	 * DTD loading are off. An unsupported feature raises ParserConfigurationException, which is
	 * wrapped in SAXException so that parse keeps its declared throws.
	 */
	private Digester getDigester() throws SAXException, IOException {
		Digester digester = new Digester();
		digester.setRules(getRules());
		digester.setXMLSchema(getSchema());
		digester.setNamespaceAware(true);
		digester.setErrorHandler(errorHandler);
		try {
			digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
			digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			digester.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		return digester;
	}

	public void setSchema(Schema schema) {
		this.schema = schema;
	}

	public Schema getSchema() {
		return schema;
	}
}

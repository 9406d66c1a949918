/*
 * Turns an XML document held as a String or a byte array into an object, using the XmlBeanParser
 * given at construction. Null yields null, and any parser failure becomes a MappingException.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.xml.XmlBeanParser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

public class XmlParser<T> extends SimpleConverter<Object, T> {

	public static final String NAME = "xml";
	
	XmlBeanParser<T> parser;
	
	public XmlParser(XmlBeanParser<T> parser) {
		this.parser = parser;
	}

	@Override
	public T convert(Object value) throws MappingException {
		if (value == null) {
			return null;
		}
		if(value instanceof String) {
			StringReader reader = new StringReader((String) value);
			try {
				return parser.parse(reader);
			} catch (Exception e) {
				throw new MappingException(e);
			} finally {
				// The reader is closed whether parsing succeeds or fails.
				reader.close();
			}
		} else if(value instanceof byte[]) {
			ByteArrayInputStream stream = new ByteArrayInputStream((byte[]) value);
			try {
				return parser.parse(stream);
			} catch (Exception e) {
				throw new MappingException(e);
			}
		}
		// Reached only for input that is neither a String nor a byte[], such as a Reader or a
		// number.
		throw new MappingException("Unsupported xml source type" + value.getClass());
	}
	
}

/*
 * Contract for parsers that build one object of type T from XML read from a stream, a file name or
 * a reader.
 */
package com.velbetor.common.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.SAXException;

public interface XmlBeanParser<T> {
	T parse(InputStream inputStream) throws IOException, SAXException;

	T parse(String filename) throws IOException, SAXException;

	T parse(Reader reader) throws IOException, SAXException;
}

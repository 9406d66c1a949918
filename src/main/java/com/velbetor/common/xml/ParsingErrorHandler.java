package com.velbetor.common.xml;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * DefaultHandler ignores recoverable errors such as schema validation errors. This handler makes
 * them abort the parse. Warnings are still ignored.
 */
public class ParsingErrorHandler extends DefaultHandler {
	/**
	 * Receive notification of a recoverable error and treat it as fatal
	 * by rethrowing it.
	 * 
	 * @param exception
	 *            The error information encapsulated in a SAX parse exception.
	 * @exception SAXException
	 *                always, the given exception.
	 * @see org.xml.sax.SAXParseException
	 */
	@Override
	public void error(SAXParseException exception) throws SAXException {
		throw exception;
	}
}

/*
 * Digester rule that takes an element's body text, optionally converts it, and sets it as a bean
 * property on the object at the top of the digester stack.
 */
package com.velbetor.common.xml.digester;

import com.velbetor.common.mapping.Converter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.digester.Rule;

public class BeanPropertyRule extends Rule {
	Converter<String, ?> converter;
	private String propertyName;

	public BeanPropertyRule() {
		this(null, null);
	}

	public BeanPropertyRule(Converter<String, ?> converter) {
		this(converter, null);
	}

	public BeanPropertyRule(String propertyName) {
		this(null, propertyName);
	}

	public BeanPropertyRule(Converter<String, ?> converter, String propertyName) {
		this.converter = converter;
		this.propertyName = propertyName;
	}

	/**
	 * The value is pushed so that end can pop it again, which leaves the target bean back on top.
	 */
	public void body(String namespace, String name, String text) throws Exception {
		if (converter == null)
			digester.push(text);
		else
			digester.push(converter.convert(text));
	}

	public void end(String namespace, String name) throws Exception {
		// pop text
		Object converted = digester.pop();
		// When no property name was given, the element's own name is used.
		BeanUtils.setProperty(digester.peek(), propertyName == null ? name : propertyName, converted);
	}
}

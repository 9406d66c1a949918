/*
 * Bean property rule that converts body text with one shared Money converter into a Float before
 * setting the property.
 */
package com.velbetor.common.xml.digester;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.converter.Money;

public class FloatPropertyRule extends BeanPropertyRule {
	public static final Converter<String, Float> TO_MONEY = new Money();

	public FloatPropertyRule() {
		super(TO_MONEY, null);
	}

	public FloatPropertyRule(String propertyname) {
		super(TO_MONEY, propertyname);
	}
}

/*
 * Bean property rule whose body text is converted by a ToDate built from the given format pattern.
 */
package com.velbetor.common.xml.digester;

import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.converter.ToDate;

public class DatePropertyRule extends BeanPropertyRule {
	public DatePropertyRule(String dateFormat) throws MappingException {
		super(new ToDate(dateFormat), null);
	}
}

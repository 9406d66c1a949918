/*
 * Stage source, registered under the key property, that reads a named property from the mapping's
 * input bean.
 */
package com.velbetor.common.mapping.source;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Source;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

import org.apache.commons.beanutils.PropertyUtils;

public class PropertySource implements Source {
	public static final String NAME = "property";
	/**
	 * The anonymous subclass fixes T, so the factory builds one PropertySource per stage and
	 * passes the stage parameter as the property name.
	 */
	public static final StageFactory<? extends Source> FACTORY = new Stage1Factory<PropertySource>() {};

	private String propertyName;

	public PropertySource(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public Object getValue(Context context) throws MappingException {
		try {
			// Reads the mapping's input, following nested paths, and keeps the property's type.
			return PropertyUtils.getProperty(context.getSource(), this.propertyName);
		} catch (Exception e) {
			// The message carries the path, such as property:inner.name, so a failing stage can be
			// told apart.
			throw new MappingException("property:" + this.propertyName, e);
		}
	}
}

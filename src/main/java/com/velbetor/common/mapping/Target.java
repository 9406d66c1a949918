/*
 * A mapping stage that stores a converted value using the context.
 */
package com.velbetor.common.mapping;

public interface Target extends Stage{

	void setValue(Context context, Object value) throws MappingException;

}

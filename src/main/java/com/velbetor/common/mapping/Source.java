/*
 * A mapping stage that produces a value from the current context.
 */
package com.velbetor.common.mapping;

public interface Source extends Stage {

	Object getValue(Context context) throws MappingException;

}

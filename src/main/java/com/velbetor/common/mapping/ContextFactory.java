/*
 * Creates the context for a mapping run, either fresh or derived from a parent context.
 */
package com.velbetor.common.mapping;

public interface ContextFactory {

	Context createContext() throws MappingException;

	Context createContext(Context parent) throws MappingException;

}

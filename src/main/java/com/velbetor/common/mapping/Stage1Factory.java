/*
 * Variant of Stage0Factory for stages that take their parameter at construction. It inherits
 * getSupported, so T still needs a public NAME field.
 */
package com.velbetor.common.mapping;

/**
 * Makes a new T for every stage by passing the stage parameter to its one-String constructor.
 */
public abstract class Stage1Factory<T extends Stage> extends Stage0Factory<T> {

	@Override
	public T createInstance(String stageName, String stageParameter) throws MappingException {
		try {
			return getParameterizedClass().getConstructor(String.class).newInstance(stageParameter);
		} catch (Exception e) {
			throw new MappingException(stageName, e);
		}
	}
}

/*
 * Builds plain contexts: a new empty one, or a clone of a parent. A null parent is rejected with a
 * MappingException before clone is reached.
 */
package com.velbetor.common.mapping;

public class DefaultContextFactory implements ContextFactory {

	@Override
	public Context createContext(Context parent) throws MappingException {
		if (parent == null) {
			throw new MappingException("Parent context is null");
		}
		try {
			return (Context) parent.clone();
		} catch (CloneNotSupportedException e) {
			throw new MappingException(e);
		}
	}

	@Override
	public Context createContext() {
		return new Context();
	}

}

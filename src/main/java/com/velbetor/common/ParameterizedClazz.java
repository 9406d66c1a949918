/*
 * Reports the class that a subclass supplies as this type's first type argument, found through
 * ReflectionUtils.getTypeArguments and cast unchecked.
 */
package com.velbetor.common;

public abstract class ParameterizedClazz<T>
{

	@SuppressWarnings("unchecked")
	public Class<T> getParameterizedClass()
	{
		return (Class<T>) ReflectionUtils.getTypeArguments(ParameterizedClazz.class, getClass())
				.get(0);
	}
}

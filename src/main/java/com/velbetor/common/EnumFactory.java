/*
 * Resolves an enum constant by exact name, or lists all constants, for the enum type reported by
 * getParameterizedClass; an unknown name makes Enum.valueOf throw IllegalArgumentException.
 */
package com.velbetor.common;

public class EnumFactory<T extends Enum<T>> extends ParameterizedClazz<T>{

	public T createInstance(String value)
	{
		return Enum.valueOf(getParameterizedClass(), value);
	}

	public T[] values()
	{
		return getParameterizedClass().getEnumConstants();
		}

	}

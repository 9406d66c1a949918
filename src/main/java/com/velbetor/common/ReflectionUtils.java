/*
 * Resolves, through commons-lang3 TypeUtils, which classes a subclass chain binds to the type
 * parameters of a generic base class. It returns them as raw classes, in the order the base
 * declares its parameters.
 */
package com.velbetor.common;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.reflect.TypeUtils;

public class ReflectionUtils {

	/**
	 * Returns the classes bound to the type parameters of baseClass, in declaration order, resolved
	 * through the chain of subclasses down to childClass. A parameter left unbound gives null.
	 */
	public static <T> List<Class<?>> getTypeArguments(Class<T> baseClass, Class<? extends T> childClass) {
		Map<TypeVariable<?>, Type> arguments = TypeUtils.getTypeArguments(childClass, baseClass);
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (TypeVariable<?> variable : baseClass.getTypeParameters()) {
			// A parameterized argument such as List<String> comes back as its raw class, List.
			classes.add(TypeUtils.getRawType(arguments.get(variable), null));
		}
		return classes;
	}
}

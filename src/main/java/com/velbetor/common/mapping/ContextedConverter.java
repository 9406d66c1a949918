/*
 * Base for converters that need the mapping context. Calling the context-free convert always fails
 * with a MappingException naming the concrete class.
 */
package com.velbetor.common.mapping;

public abstract class ContextedConverter<S, T> implements Converter<S, T> {

	public abstract T convert(S source, Context context) throws MappingException;

	public T convert(S source) throws MappingException {
		throw new MappingException(this.getClass().getName() + " needs a context for conversion");
	}
}

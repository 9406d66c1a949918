/*
 * Base for converters that ignore the context: the context-taking convert delegates to
 * convert(source).
 */
package com.velbetor.common.mapping;

public abstract class SimpleConverter<S,T> implements Converter<S,T>{
	public T convert(S source, Context context) throws MappingException
	{
		return convert(source);
	}
	public abstract T convert(S source) throws MappingException;
	
}

/*
 * A mapping stage that turns a source value into a target value, with or without a context.
 */
package com.velbetor.common.mapping;

public interface Converter<S, T> extends Stage {

	T convert(S source, Context context) throws MappingException;

	T convert(S source) throws MappingException;

}

/*
 * Common base for expression-backed stages, so one script object can serve as a source, a
 * converter and a target. Type lists the stage names that the shared FACTORY accepts.
 */
package com.velbetor.common.mapping.script;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.ContextedConverter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Source;
import com.velbetor.common.mapping.Target;

public abstract class Script extends ContextedConverter<Object, Object> implements Source, Target {

	/**
	 * Constant names are looked up by valueOf and must match stage names exactly.
	 */
	public static enum Type{
		script$jexl,
		script$ujexl;
	}

	public static final ScriptFactory FACTORY = new ScriptFactory();

	/**
	 * The three methods are redeclared abstract, so each subclass must supply all of them.
	 */
	@Override
	public abstract Object getValue(Context context) throws MappingException;

	@Override
	public abstract Object convert(Object source,Context context) throws MappingException;

	@Override
	public abstract void setValue(Context context, Object value)throws MappingException;

}

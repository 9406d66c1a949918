/*
 * Script backed by a parsed UnifiedJEXL expression, that is, text with embedded JEXL expressions.
 * Each call binds "value" to the input and "target" to the top of the context stack in a new
 * MapContext over the context's variables, then evaluates.
 */
package com.velbetor.common.mapping.script;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;

import org.apache.commons.jexl2.JexlContext;
import org.apache.commons.jexl2.MapContext;
import org.apache.commons.jexl2.UnifiedJEXL;

public class UJexlScript extends Script {
	private UnifiedJEXL.Expression expr;
	
	public UJexlScript(UnifiedJEXL.Expression expr){
		this.expr = expr;
	}
	
	@Override
	public Object getValue(Context context) throws MappingException{
		JexlContext jContext = new MapContext(context.getValiables());
		jContext.set("value", context.getSource());
		jContext.set("target", context.peek());
		
		return expr.evaluate(jContext);
	}

	@Override
	public Object convert(Object source,Context context) throws MappingException {
		JexlContext jContext = new MapContext(context.getValiables());
		jContext.set("value", source);
		jContext.set("target", context.peek());
		
		return expr.evaluate(jContext);
	}

	@Override
	public void setValue(Context context, Object value)throws MappingException {
		JexlContext jContext = new MapContext(context.getValiables());
		jContext.set("value", value);
		jContext.set("target", context.peek());
		
		// The evaluated result is thrown away, so only effects made by the expression itself
		// remain.
		expr.evaluate(jContext);
	}
}

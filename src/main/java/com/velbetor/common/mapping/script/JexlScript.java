/*
 * Script backed by a compiled JEXL expression. Each method builds a new MapContext over the
 * context's variables. It binds "value" to the input, which is the context source, the value to
 * convert or the value to write. It binds "target" to the top of the context stack, then evaluates
 * the expression.
 */
package com.velbetor.common.mapping.script;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;

import org.apache.commons.jexl2.Expression;
import org.apache.commons.jexl2.JexlContext;
import org.apache.commons.jexl2.MapContext;

public class JexlScript extends Script {
	private Expression expr;
	
	public JexlScript(Expression expr){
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
	public Object convert(Object source, Context context) throws MappingException {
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
		
		// The result is discarded, so writing only has an effect through the expression itself,
		// for example an assignment to a property of target.
		expr.evaluate(jContext);
	}
}

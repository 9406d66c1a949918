/*
 * Holds the state of one mapping run: the input source object, the Mapping being run, a stack of
 * intermediate values and a map of named variables. Stages read and write the stack and variables
 * as the items of a run execute in order.
 */
package com.velbetor.common.mapping;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class Context {

	private Object source;
	private Mapping mapping;

	Stack<Object> stack = new Stack<Object>();
	Map<String, Object> variables = new HashMap<String, Object>();

	public void setSource(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}

	public void push(Object obj) {
		stack.push(obj);
	}

	public Object pop() {
		return stack.pop();
	}

	public Object peek() {
		return stack.peek();
	}

	public void addVariable(String variableName, Object value) {
		variables.put(variableName, value);
	}

	public void addAll(Map<String, Object> vars) {
		variables.putAll(vars);
	}

	public Object getVariable(String variableName) {
		return variables.get(variableName);
	}

	public Map<String, Object> getValiables() {
		return variables;
	}

	public void setMapping(Mapping mapping) {
		this.mapping = mapping;
	}

	public Mapping getMapping() {
		return mapping;
	}

	/**
	 * The copy gets its own stack and variable map holding the same entries, so pushes and puts on
	 * the child leave the parent unchanged; the mapping reference is not copied, and callers set
	 * it afterwards.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		Context c = new Context();
		c.source = source;
		c.stack.addAll(stack);
		c.variables.putAll(variables);
		return c;
	}

}

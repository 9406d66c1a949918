/*
 * Source that reads the variable with a name fixed at construction from the mapping context on
 * each call.
 */
package com.velbetor.common.mapping.source;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Source;

public class VariableSource implements Source {
	private final String varName;
	
	public VariableSource(String varName) {
		this.varName = varName;
	}

	@Override
	public Object getValue(Context context) throws MappingException {
		return context.getVariable(this.varName);
	}
}

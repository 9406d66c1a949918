/*
 * Target that passes every value, null included, to the context's addVariable under a name fixed
 * at construction.
 */
package com.velbetor.common.mapping.target;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.Target;

public class VariableTarget implements Target {
	public static final String NAME = "var";
	public static final StageFactory<? extends Target> FACTORY = new Stage1Factory<VariableTarget>() {};
	
	private String variableName;
	
	public VariableTarget(String variableName) {
		this.variableName = variableName;
	}

	/* (non-Javadoc)
	 * @see com.velbetor.common.mapping.Target#setValue(com.velbetor.common.mapping.Context, java.lang.Object)
	 */
	@Override
	public void setValue(Context context, Object value)	throws MappingException {
		try {
			context.addVariable(this.variableName, value);
		} catch (Exception e) {
			// The message uses the "property:" prefix followed by the variable name.
			throw new MappingException("property:"+ this.variableName , e);
		}
	}	
	
}

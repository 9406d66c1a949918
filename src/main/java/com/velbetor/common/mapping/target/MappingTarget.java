/*
 * Target that hands a non-null value to another mapping, looked up by name from the current
 * mapping's factory. It runs that mapping with this same context, so the nested run sees the same
 * stack and variables.
 */
package com.velbetor.common.mapping.target;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.Target;

public class MappingTarget<S, T> implements Target {
	public static final String NAME = "mapping";
	public static final StageFactory<? extends Target> FACTORY = new Stage1Factory<MappingTarget>() {};

	String name;
	
	public MappingTarget(String name) {
		this.name = name;
	}



	/* (non-Javadoc)
	 * @see com.velbetor.common.mapping.Target#setValue(com.velbetor.common.mapping.Context, java.lang.Object)
	 */
	@Override
	public void setValue(Context context, Object value)	throws MappingException {
		// A null value skips the nested mapping entirely.
		if(value == null){
			return;
		}		
		
		context.getMapping().getMappingFactory().getMapping(this.name).map(value, null, context);
	}
}

package com.velbetor.common.mapping.target;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.Target;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Target that writes a value into a named property of the object on top of the context stack
 * through BeanUtils, which converts the value to the property's type.
 */
public class PropertyTarget implements Target {
	public static final String NAME = "property";
	public static final StageFactory<? extends Target> FACTORY = new Stage1Factory<PropertyTarget>() {};
	
	private String propertyName;
	
	
	
	public PropertyTarget(String propertyName) {
		this.propertyName = propertyName;
	}



	/* (non-Javadoc)
	 * @see com.velbetor.common.mapping.Target#setValue(com.velbetor.common.mapping.Context, java.lang.Object)
	 */
	@Override
	public void setValue(Context context, Object value)	throws MappingException {
		try {
			// A null value returns early, so the property keeps whatever it held before.
			if(value == null){
				return;
			}

			BeanUtils.setProperty(context.peek(), this.propertyName, value);			
		} catch (Exception e) {
			// Every failure, such as a missing property or a failed conversion, is wrapped with
			// the property name.
			throw new MappingException("property:"+ this.propertyName , e);
		}
	}
}

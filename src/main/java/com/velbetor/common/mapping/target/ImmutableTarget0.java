/*
 * Parameterless targets that write into the context stack. push pushes the value. concat appends
 * the value to the string on top. collection adds the value to the collection on top. instance
 * treats the value as a class name and pushes a new object of that class.
 */
package com.velbetor.common.mapping.target;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Target;

import java.util.Collection;

public enum ImmutableTarget0 implements Target {
	push{
		@Override
		public void setValue(Context context, Object value)	throws MappingException {
			context.push(value);
		}
	},
	
	
	concat{
		@Override
		public void setValue(Context context, Object value)	throws MappingException {
			// A null value leaves the stack unchanged.
			if(value == null){
				return;
			}
            // The top is popped, and a null top is replaced by the value itself. Otherwise a top
            // of "ab" with value 1 becomes the String "ab1".
            Object obj = context.pop();
            
            if(obj == null){
            	context.push(value);
            	return;
            }
            
            String s = obj.toString() + value;
            
            context.push(s);
		}
	},
	
	collection{
		@Override
		public void setValue(Context context, Object value)	throws MappingException {
			// peek, not pop: the collection stays on the stack so that later values can be added
			// to it.
			Object obj = context.peek();
			
			if(obj instanceof Collection){
				@SuppressWarnings("unchecked")
				Collection<Object> c = (Collection<Object>) obj;
				
				c.add(value);
			}else{
				throw new MappingException("Not a collection in stak:" + obj);
			}
		}
	},
	
	instance{
		@Override
		public void setValue(Context context, Object value)	throws MappingException {
			try {
				ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
				// The value must be a String class name. A non-String value fails the cast, and
				// the failure is reported as a MappingException.
				Class<?> clazz = classLoader.loadClass((String) value);
				Object instance = clazz.newInstance();
				
				context.push(instance);
			} catch (Exception e) {
				throw new MappingException("Can't create instance of "+value , e);
			}			
		}
	},
	
	;
}

/*
 * Source that creates a new object of the configured class on every read. It loads the class by
 * name through the current thread's context class loader and calls its no-argument constructor.
 */
package com.velbetor.common.mapping.source;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Source;
import com.velbetor.common.mapping.Stage1Factory;
import com.velbetor.common.mapping.StageFactory;

public class Instance implements Source{
	public static final String NAME = "instance";
	public static final StageFactory<? extends Source> FACTORY = new Stage1Factory<Instance>() {};
	
	private String className;
	
	public Instance(String className) {
		this.className = className;
	}
	
	@Override
	public Object getValue(Context context) throws MappingException {
		try {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			Class<?> clazz = classLoader.loadClass(className);
			
			return clazz.newInstance();
		} catch (Exception e) {
			// Any failure, such as a missing class or an inaccessible constructor, is reported as
			// a MappingException that carries the class name.
			throw new MappingException(className, e);
		}
	}	

}

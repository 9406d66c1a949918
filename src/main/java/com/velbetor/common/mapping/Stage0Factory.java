/*
 * Base stage factory that builds stages reflectively from the class a subclass declaration binds
 * to T, reached through getParameterizedClass. Both createInstance and getSupported depend on that
 * binding. Stage1Factory keeps getSupported and swaps only the constructor it calls.
 */
package com.velbetor.common.mapping;

import com.velbetor.common.ParameterizedClazz;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a new T with its no-argument constructor for every stage, so T must be fixed by a subclass
 * declaration, as in new Stage0Factory&lt;FromHex&gt;() {}. The stage parameter is ignored.
 */
public abstract class Stage0Factory<T extends Stage> extends ParameterizedClazz<T> implements StageFactory<T> {

	@Override
	public T createInstance(String stageName, String stageParameter) throws MappingException {
		try {
			return getParameterizedClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Every reflective failure, such as T lacking a public no-argument constructor or that
			// constructor throwing, is reported under the stage name.
			throw new MappingException(stageName, e);
		}
	}

	/**
	 * The one name that T keeps in its NAME field.
	 */
	@Override
	public List<String> getSupported() {
		List<String> supported = new ArrayList<String>();
		try {
			// getField finds only public fields, so NAME must be a public static String on T;
			// get(null) reads it as a static value.
			supported.add((String) getParameterizedClass().getField("NAME").get(null));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return supported;
	}
}

/*
 * Builds contexts that start as a clone of a parent, or of a new empty context, and are then
 * seeded with a configured global variable map. After that, ConstLoad loads constants into the
 * context from each configured class, in list order. Global variables replace same-named variables
 * copied from the parent.
 */
package com.velbetor.common.mapping;

import com.velbetor.common.util.ConstLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrichedContextFactory implements ContextFactory {

	private Map<String, Object> globalScope = new HashMap<String, Object>();
	/**
	 * Raw list whose entries must be Class objects; any other entry makes createContext fail.
	 */
	private List constants = new ArrayList();

	public EnrichedContextFactory() {

	}

	@Override
	public Context createContext() throws MappingException {
		return createContext(new Context());
	}

	@Override
	public Context createContext(Context parent) throws MappingException {
		try {
			// No null check here, so a null parent fails with a NullPointerException on this call.
			Context context = (Context) parent.clone();
			context.addAll(getGlobalScope());
			for (Object clazz : getConstants()) {
				if (clazz instanceof Class) {
					ConstLoad.doLoad((Class) clazz, context);
				} else {
					// A non-Class entry aborts the whole creation, and the partly loaded context
					// is discarded.
					throw new MappingException("Can't load constants from not Class type " + clazz);
				}
			}
			return context;
		} catch (CloneNotSupportedException e) {
			throw new MappingException(e);
		}
	}

	public void setGlobalScope(Map<String, Object> globalScope) {
		this.globalScope = globalScope;
	}

	public Map<String, Object> getGlobalScope() {
		return globalScope;
	}

	public List getConstants() {
		return constants;
	}

	public void setConstants(List constants) {
		this.constants = constants;
	}

}

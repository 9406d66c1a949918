/*
 * Registry of mappings by name that sets itself as the factory of each mapping it registers.
 * setMappings replaces the whole registry with a map built from the given collection. When two
 * mappings share a name, the one registered later wins. Looking up an unknown name throws
 * MappingException.
 */
package com.velbetor.common.mapping;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MappingFactory {

	private Map<String, Mapping> mappings = new HashMap<String, Mapping>();

	public MappingFactory() {

	}

	public void setMappings(Collection<Mapping> mappings) {
		Map<String, Mapping> tmp = new HashMap<String, Mapping>();
		for (Mapping mapping : mappings) {
			mapping.setMappingFactory(this);
			tmp.put(mapping.getName(), mapping);
		}
		this.mappings = tmp;
	}

	public void addMapping(Mapping mapping) {
		mapping.setMappingFactory(this);
		mappings.put(mapping.getName(), mapping);
	}
	
	public Mapping getMapping(String name) throws MappingException {
		if (mappings.containsKey(name)) {
			return mappings.get(name);
		}
		throw new MappingException("No such mapping foung: " + name);
	}

	/**
	 * values() is a live view, and getMappingsAsMap returns the registry map itself, so later
	 * registrations show through both.
	 */
	public Collection<Mapping> getMappings() {
		return mappings.values();
	}

	public Map<String, Mapping> getMappingsAsMap() {
		return mappings;
	}
}

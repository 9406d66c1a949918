/*
 * Creates a stage from its configured name and parameter, and lists the names it supports.
 */
package com.velbetor.common.mapping;

import java.util.List;

public interface StageFactory<T extends Stage>  {
	public T createInstance(String stageName, String stageParameter) throws MappingException;

	public List<String> getSupported();
}

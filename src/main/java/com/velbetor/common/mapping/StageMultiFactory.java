/*
 * Stage factory that also exposes one stage factory per key, in a map.
 */
package com.velbetor.common.mapping;

import java.util.Map;

public interface StageMultiFactory<T extends Stage> extends StageFactory<T>{
	public Map<String,StageFactory<? extends T>> getAll();
}

/*
 * Exposes the ImmutableSource0 constants as source stages. getAll maps each name returned by
 * getSupported to this single factory.
 */
package com.velbetor.common.mapping.source;

import com.velbetor.common.mapping.EnumStageFactory;
import com.velbetor.common.mapping.Source;
import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.StageMultiFactory;

import java.util.HashMap;
import java.util.Map;

public class ImmutableSource0Factory extends EnumStageFactory<ImmutableSource0> implements StageMultiFactory<Source> {
	@Override
	public Map<String, StageFactory<? extends Source>> getAll() {
		// Built as a raw HashMap, so the stored type is unchecked; every value put in it is this
		// factory.
		Map<String, StageFactory<? extends Source>> m = new HashMap();
		
		for (String name : this.getSupported()) {
			m.put(name, this);
		}
		
		return m;
	}
}

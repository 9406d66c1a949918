/*
 * Exposes the ImmutableTarget0 constants as target stages. getAll maps each name returned by
 * getSupported to this single factory.
 */
package com.velbetor.common.mapping.target;

import com.velbetor.common.mapping.EnumStageFactory;
import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.StageMultiFactory;
import com.velbetor.common.mapping.Target;

import java.util.HashMap;
import java.util.Map;

public class ImmutableTarget0Factory extends EnumStageFactory<ImmutableTarget0> implements StageMultiFactory<Target> {
	@Override
	public Map<String, StageFactory<? extends Target>> getAll() {
		Map<String, StageFactory<? extends Target>> m = new HashMap();
		
		for (String name : this.getSupported()) {
			// Each name gets the same factory instance, so all lookups share it.
			m.put(name, this);
		}
		
		return m;
	}
}

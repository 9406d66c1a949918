/*
 * Looks up enum constants by stage name, ignoring the stage parameter. getSupported lists every
 * constant name in declaration order.
 */
package com.velbetor.common.mapping;

import com.velbetor.common.EnumFactory;

import java.util.ArrayList;
import java.util.List;

public class EnumStageFactory<T extends Enum<T>> extends EnumFactory<T> {

	public T createInstance(String stageName, String stageParameter) {

		return createInstance(stageName);
	}

	public List<String> getSupported() {
		T[] values = values();
		List<String> supported = new ArrayList<String>();
		for (int i = 0; i < values.length; i++) {
			supported.add(values[i].name());
		}
		return supported;
	}
}

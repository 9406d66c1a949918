/*
 * Creates Script stages from a stage name and an expression string. The name is turned into a
 * Script.Type. That type selects either a JexlScript compiled by the engine or a UJexlScript
 * parsed by the UnifiedJEXL built on the same engine. getAll registers this one factory under
 * every Type name.
 */
package com.velbetor.common.mapping.script;

import com.velbetor.common.mapping.StageFactory;
import com.velbetor.common.mapping.StageMultiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jexl2.JexlEngine;
import org.apache.commons.jexl2.UnifiedJEXL;

public class ScriptFactory implements StageMultiFactory<Script>{

	public final JexlEngine jexl;
	public final UnifiedJEXL ujexl;

	public ScriptFactory(){
		this(new JexlEngine());
	}
	
	public ScriptFactory(JexlEngine jexl){
		this.jexl = jexl;
		// Built on the same engine, so both kinds of script share its configuration.
		this.ujexl = new UnifiedJEXL(jexl);
	}

	public Script createScript(Script.Type type, String expr){
		switch (type) {
			case script$jexl:
				return new JexlScript(this.jexl.createExpression(expr));
			case script$ujexl:
				return new UJexlScript(this.ujexl.parse(expr));
			default:
				// Only reached for a Type constant that has no case above.
				return null;
		}
	}

	@Override
	public Script createInstance(String stageName, String stageParameter) {
		// valueOf throws IllegalArgumentException unless the name is exactly a constant name:
		// "script$jexl" works, "jexl" does not.
		return createScript(Script.Type.valueOf(stageName), stageParameter);
	}

	@Override
	public List<String> getSupported() {
		Script.Type[] values = Script.Type.values();
		List<String> supported = new ArrayList<String>();
		
		for (int i = 0; i < values.length; i++) {
			supported.add(values[i].name());
		}
		
		return supported;
	}

	@Override
	public Map<String, StageFactory<? extends Script>> getAll() {
		Map<String, StageFactory<? extends Script>> m = new HashMap();
		
		for (String name : this.getSupported()) {
			// Every name maps to this same factory, and createInstance then dispatches on the
			// name.
			m.put(name, this);
		}
		
		return m;
	}
}

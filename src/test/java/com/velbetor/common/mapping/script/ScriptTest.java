/*
 * Checks that jexl and ujexl scripts work in every stage slot, and that a caller's own JexlEngine,
 * with its registered functions, can be given to the configurer.
 */
package com.velbetor.common.mapping.script;

import static com.velbetor.common.mapping.Documents.stage;
import static org.junit.Assert.assertEquals;

import com.velbetor.common.mapping.Bean;
import com.velbetor.common.mapping.Documents;
import com.velbetor.common.mapping.MappingConfigurer;
import com.velbetor.common.mapping.script.fn.Inet;

import java.util.Collections;

import org.apache.commons.jexl2.JexlEngine;
import org.junit.Test;

public class ScriptTest {

	@Test
	public void runsScriptsAsSourceConverterAndTarget() throws Exception {
		// Trace: jexl reads Ann and the ujexl template makes Hello Ann into var greeting;
		// ${greeting}! gives Hello Ann!, which the jexl target assigns to target.name; ? becomes
		// Hello Ann!? and setValue stores it.
		Bean out = Documents.<Bean, Bean>configure(stage("script$jexl", "value.name", "script$ujexl", "Hello ${value}", "var", "greeting")
				+ stage("script$ujexl", "${greeting}!", null, null, "script$jexl", "target.name = value")
				+ stage(null, "?", "script$jexl", "target.name + value", "script$ujexl", "${target.setValue(value)}"))
				.map(new Bean("Ann", null), new Bean());
		assertEquals("Hello Ann!", out.getName());
		assertEquals("Hello Ann!?", out.getValue());
	}

	@Test
	public void runsScriptsOnTheCallersEngine() throws Exception {
		JexlEngine engine = new JexlEngine();
		// Under the namespace inet, the scripts of this engine can call inet:getHostName().
		engine.setFunctions(Collections.<String, Object>singletonMap("inet", Inet.class));
		MappingConfigurer<Object, Bean> configurer = new MappingConfigurer<Object, Bean>();
		// Script stages built by this configurer then run on this engine.
		configurer.setScriptFactory(new ScriptFactory(engine));
		Bean out = Documents.configure(configurer, stage("script$jexl", "inet:getHostName()", null, null, "property", "name"))
				.map(null, new Bean());
		assertEquals(Inet.getHostName(), out.getName());
	}
}

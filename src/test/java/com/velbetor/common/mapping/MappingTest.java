/*
 * Runs whole mappings end to end: stack sources and targets, bean property copying, seeding
 * contexts through context factories, and one mapping calling another by name through
 * MappingFactory. Every mapping is built from stage XML through Documents, so each test also
 * passes through parsing and configuration.
 */
package com.velbetor.common.mapping;

import static com.velbetor.common.mapping.Documents.configure;
import static com.velbetor.common.mapping.Documents.parse;
import static com.velbetor.common.mapping.Documents.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.velbetor.common.mapping.source.VariableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MappingTest {

	@Test
	public void runsStackSourcesAndTargets() throws Exception {
		// Trace: the first stage pushes a new ArrayList; name ab is pushed, then concat joins a
		// second ab onto it, giving abab; pop adds abab to the list; peek stores the list in var
		// list and leaves it on the stack; the class name becomes a second empty list, which pop
		// then adds. The result is [abab, []].
		Mapping<Bean, List<Object>> mapping = configure(stage("instance", "java.util.ArrayList", null, null, null, null)
				+ stage("property", "name", null, null, "push", null)
				+ stage("property", "name", null, null, "concat", null)
				+ stage("pop", null, null, null, "collection", null)
				+ stage("peek", null, null, null, "var", "list")
				+ stage(null, "java.util.ArrayList", null, null, "instance", null)
				+ stage("pop", null, null, null, "collection", null));
		Bean in = new Bean("ab", null);
		assertEquals(Arrays.asList("abab", new ArrayList<Object>()), mapping.map(in));

		final Context context = new Context();
		// The factory returns a context that the test keeps, so variables set during the run can
		// be read afterwards.
		List<Object> out = mapping.map(in, null, new DefaultContextFactory() {
			@Override
			public Context createContext() {
				return context;
			}
		});
		// Var list holds the very list returned, which shows that peek did not copy it.
		assertSame(out, context.getVariable("list"));
		// a mapping that pushes nothing gives back the output it was handed
		Bean bean = new Bean();
		assertSame(bean, configure("").map(in, bean));
	}

	@Test
	public void copiesBeanProperties() throws Exception {
		Mapping<Bean, Bean> mapping = configure(stage("property", "name", null, null, "property", "name")
				+ stage("property", "inner.name", null, null, "property", "value")
				+ stage("property", "date", null, null, "property", "date")
				+ stage("property", "value", null, null, "property", "inner"));
		Bean in = new Bean("outer", new Bean("nested", null));
		in.setDate(new Date(0));
		Bean out = mapping.map(in, new Bean());
		assertEquals("outer", out.getName());
		assertEquals("nested", out.getValue());
		assertEquals(new Date(0), out.getDate());
		// The input's value is null, so copying it into inner leaves inner null.
		assertNull(out.getInner());

		try {
			// A path missing from the input fails when map runs, not when the mapping is
			// configured.
			configure(stage("property", "missing", null, null, "property", "name")).map(in, new Bean());
			fail();
		} catch (MappingException expected) {
		}
	}

	@Test
	public void seedsContextsWithVariablesAndConstants() throws Exception {
		EnrichedContextFactory factory = new EnrichedContextFactory();
		factory.setGlobalScope(Collections.<String, Object>singletonMap("greeting", "hi "));
		// Giving a class exposes its enum constants as variables named Class.CONSTANT, such as
		// TimeUnit.SECONDS below.
		factory.setConstants(Collections.singletonList(TimeUnit.class));
		MappingConfigurer<Object, String> configurer = new MappingConfigurer<Object, String>();
		configurer.addSourceFactory("var", new Stage1Factory<VariableSource>() {});
		Mapping<Object, String> mapping = configure(configurer, stage("var", "greeting", null, null, "var", "copy")
				+ stage("var", "copy", null, null, "push", null)
				+ stage("var", "TimeUnit.SECONDS", null, null, "concat", null));
		// Trace: greeting "hi " is copied to var copy and pushed, then TimeUnit.SECONDS is
		// concatenated onto it, giving hi SECONDS.
		assertEquals("hi SECONDS", mapping.map(null, null, factory));

		// A String where a Class is expected is refused when the context is built.
		factory.setConstants(Collections.singletonList("TimeUnit"));
		try {
			factory.createContext();
			fail();
		} catch (MappingException expected) {
		}
		try {
			// A null argument to createContext is refused with a MappingException.
			new DefaultContextFactory().createContext(null);
			fail();
		} catch (MappingException expected) {
		}
	}

	@Test
	public void runsANamedMappingOnAValue() throws Exception {
		MappingConfigurer<Bean, Bean> configurer = new MappingConfigurer<Bean, Bean>();
		MappingFactory factory = new MappingFactory();
		// The outer mapping is added before child exists, so its mapping target cannot need child
		// at configure time; the inner bean is handed to child.
		factory.addMapping(configurer.configMapping(parse("outer", stage("property", "inner", null, null, "mapping", "child")
				+ stage("property", "name", null, null, "property", "name"))));
		factory.addMapping(configurer.configMapping(parse("child", stage("property", "name", null, null, "property", "value"))));
		// Child writes into the same output bean: out.value gets the inner name child, and outer
		// sets out.name to parent.
		Bean out = (Bean) factory.getMapping("outer").map(new Bean("parent", new Bean("child", null)), new Bean());
		assertEquals("parent", out.getName());
		assertEquals("child", out.getValue());
	}
}

/*
 * Digester rules that turn a mapping document into a MappingConfig holding its StageConfig
 * children. The root element pushes a MappingConfig named by its name attribute. Each stage
 * element pushes a StageConfig, and that stage's child elements are applied to it through
 * BeanPropertyRule. At the stage's end tag, the StageConfig is popped and added to the
 * MappingConfig below it on the stack.
 */
package com.velbetor.common.mapping.digester;

import com.velbetor.common.mapping.MappingConfig;
import com.velbetor.common.xml.digester.BeanPropertyRule;

import org.apache.commons.digester.Rule;
import org.apache.commons.digester.RulesBase;
import org.xml.sax.Attributes;

public class MappingConfigRules extends RulesBase {
	public MappingConfigRules() {
		initRules();
	}

	/**
	 * Patterns are full paths from the root, so an element nested anywhere else, or a stage child
	 * not listed here, matches no rule.
	 */
	protected void initRules() {
		this.add("mapping", new MappingRule());
		this.add("mapping/stage", new StageRule());
		this.add("mapping/stage/gate", new BeanPropertyRule());
		this.add("mapping/stage/description", new BeanPropertyRule());
		this.add("mapping/stage/length", new BeanPropertyRule());
		this.add("mapping/stage/source", new BeanPropertyRule());
		this.add("mapping/stage/sourceParameter", new BeanPropertyRule());
		this.add("mapping/stage/converter", new BeanPropertyRule());
		this.add("mapping/stage/converterParameter", new BeanPropertyRule());
		this.add("mapping/stage/target", new BeanPropertyRule());
		this.add("mapping/stage/targetParameter", new BeanPropertyRule());
	}

	private static class MappingRule extends Rule {
		@Override
		public void begin(String namespace, String name, Attributes attributes)
				throws Exception {
			// The MappingConfig stays on the stack after the root element ends, because this rule
			// does not pop it.
			this.getDigester().push(new MappingConfig(attributes.getValue("name")));
		}

	}

	private static class StageRule extends Rule {
		@Override
		public void begin(String namespace, String name, Attributes attributes)
				throws Exception {
			this.getDigester().push(new MappingConfig.StageConfig());
		}

		@Override
		public void end(String namespace, String name) throws Exception {
			// Pop before peek: the StageConfig has to leave the stack so that the MappingConfig
			// pushed by MappingRule is on top to receive it.
			MappingConfig.StageConfig c =  (MappingConfig.StageConfig) this.getDigester().pop();
			MappingConfig config = (MappingConfig) this.getDigester().peek();
			config.addConfig(c);
		}

	}
}

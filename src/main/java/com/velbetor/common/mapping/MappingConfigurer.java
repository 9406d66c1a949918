/*
 * Builds Mapping instances from MappingConfig descriptions by resolving each stage's source,
 * converter and target names in three registries of stage factories. Each registry maps a key to a
 * StageFactory, which is called with that key and the stage parameter to create the stage. The
 * default registries combine built-in factories with the keys of Script.FACTORY. The set and add
 * methods merge entries into the existing registries rather than replacing them. configMapping
 * walks the stages in order, skips empty ones and appends one MappedItem for each remaining stage.
 */
package com.velbetor.common.mapping;

import com.velbetor.common.mapping.MappingConfig.StageConfig;
import com.velbetor.common.mapping.converter.EnumConverter;
import com.velbetor.common.mapping.converter.EnumFromOrdinalConverter;
import com.velbetor.common.mapping.converter.EnumOrdinalConverter;
import com.velbetor.common.mapping.converter.ExpDate;
import com.velbetor.common.mapping.converter.FromDate;
import com.velbetor.common.mapping.converter.FromHex;
import com.velbetor.common.mapping.converter.Money;
import com.velbetor.common.mapping.converter.NoConverter;
import com.velbetor.common.mapping.converter.ToDate;
import com.velbetor.common.mapping.converter.ToHex;
import com.velbetor.common.mapping.converter.ToMoney;
import com.velbetor.common.mapping.script.Script;
import com.velbetor.common.mapping.script.ScriptFactory;
import com.velbetor.common.mapping.source.ImmutableSource0Factory;
import com.velbetor.common.mapping.source.Instance;
import com.velbetor.common.mapping.source.PropertySource;
import com.velbetor.common.mapping.target.ImmutableTarget0Factory;
import com.velbetor.common.mapping.target.MappingTarget;
import com.velbetor.common.mapping.target.PropertyTarget;
import com.velbetor.common.mapping.target.VariableTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @param <S>
 * @param <T>
 * @see MappingConfig
 */
public class MappingConfigurer<S, T> {

	/**
	 * Keys are stage names as written in StageConfig, or defaults chosen when a name is null;
	 * values create the stage from that name and its parameter.
	 */
	private Map<String, StageFactory<? extends Source>> sourceMap;
	private Map<String, StageFactory<? extends Converter>> converterMap;
	private Map<String, StageFactory<? extends Target>> targetMap;

	/**
	 * Each call builds fresh default maps, so registrations on one configurer do not leak into
	 * another.
	 */
	public MappingConfigurer() {
		this(getDefaultSourceMap(), getDefaultConverterMap(), getDefaultTargetMap());
	}

	/**
	 * The given maps are kept as they are and later modified by the set and add methods, so
	 * callers passing a shared map see those changes.
	 */
	public MappingConfigurer(Map<String, StageFactory<? extends Source>> defaultSourceMap,
			Map<String, StageFactory<? extends Converter>> defaultConverterMap,
			Map<String, StageFactory<? extends Target>> defaultTargetMap) {
		sourceMap = defaultSourceMap;
		converterMap = defaultConverterMap;
		targetMap = defaultTargetMap;
	}

	/**
	 * Merges rather than replaces: same keys are overwritten, and all other existing keys stay.
	 */
	public void setSourceMap(Map<String, StageFactory<? extends Source>> sourceMap) {
		this.sourceMap.putAll(sourceMap);
	}

	public void addSourceFactory(String name, StageFactory<? extends Source> factory) {
		sourceMap.put(name, factory);
	}

	public void setConverterMap(Map<String, StageFactory<? extends Converter>> converterMap) {
		this.converterMap.putAll(converterMap);
	}

	public void addConverterFactory(String name, StageFactory<? extends Converter> factory) {
		converterMap.put(name, factory);
	}

	public void setTargetMap(Map<String, StageFactory<? extends Target>> targetMap) {
		this.targetMap.putAll(targetMap);
	}

	public void addTargetFactory(String name, StageFactory<? extends Target> factory) {
		targetMap.put(name, factory);
	}

	/**
	 * A stage with no source, no source parameter and no target is skipped; converter settings
	 * alone do not make a stage non-empty.
	 */
	protected boolean isEmpty(StageConfig stage) {
		return stage.getSource() == null && stage.getSourceParameter() == null && stage.getTarget() == null;

	}
	
	/**
	 * Registers every script stage under its key in all three registries, overwriting any
	 * same-named entry already there.
	 */
	public void setScriptFactory(ScriptFactory scriptFactory) {
		sourceMap.putAll(scriptFactory.getAll());
		converterMap.putAll(scriptFactory.getAll());
		targetMap.putAll(scriptFactory.getAll());
		
	}

	public Mapping<S, T> configMapping(MappingConfig config) throws MappingException {
		return configMapping(new Mapping<S, T>(config.getName()), config);
	}

	/**
	 * Renames the given mapping to the config name and appends items after any it already holds.
	 * If a stage fails, the items for earlier stages have already been added.
	 */
	public Mapping<S, T> configMapping(Mapping<S, T> mapping, MappingConfig config) throws MappingException {
		
		mapping.setName(config.getName());
		
		for (StageConfig stage : config.getStages()) {
			
				if (!isEmpty(stage)) {
					mapping.addMapping(getMappedItem(stage));
				}
			}
		return mapping;
	}

	/**
	 * Resolution runs source, then converter, then target, and the first unknown key raises
	 * MappingException.
	 */
	protected MappedItem getMappedItem(StageConfig stage) throws MappingException {
		Source s = getSource(stage.getSource(), stage.getSourceParameter());
		Converter c = getConverter(stage.getConverter(), stage.getConverterParameter());
		Target t = getTarget(stage.getTarget(), stage.getTargetParameter());
		return new MappedItem(s, c, t);
	}

	/**
	 * With no name and no parameter the key is pop; with a parameter alone the key is
	 * script$ujexl.
	 */
	private Source getSource(String source, String sourceParameter) throws MappingException {
		if (source == null) {
			if (sourceParameter == null) {
				source = "pop";
			} else {
				source = "script$ujexl";
			}
		}
		if (sourceMap.containsKey(source)) {
			return sourceMap.get(source).createInstance(source, sourceParameter);
		}
		throw new MappingException("No source defined for " + source);
	}

	/**
	 * With nothing set the key is NONE; with a converterParameter but a null converter the key is
	 * date.
	 */
	private Converter getConverter(String converter, String converterParameter) throws MappingException {
		if (converter == null && converterParameter == null) {
			converter = "NONE";
		}
		if (converter == null && converterParameter != null) {
			converter = "date";
		}
		if (converterMap.containsKey(converter)) {
			return converterMap.get(converter).createInstance(converter, converterParameter);
		}
		throw new MappingException("No converter defined for " + converter);
	}

	/**
	 * With nothing set the key is push; with a targetParameter but a null target the key is var.
	 */
	private Target getTarget(String target, String targetParameter) throws MappingException {
		if (target == null) {
			if (targetParameter == null) {
				target = "push";
			} else {
				target = "var";
			}
		}
		if (targetMap.containsKey(target)) {
			return targetMap.get(target).createInstance(target, targetParameter);
		}
		throw new MappingException("No target defined for " + target);
	}

	/**
	 * Script keys are put last, so any that clash with earlier keys replace them.
	 */
	protected static Map<String, StageFactory<? extends Source>> getDefaultSourceMap() {
		Map<String, StageFactory<? extends Source>> m = new HashMap<String, StageFactory<? extends Source>>();
		m.putAll(new ImmutableSource0Factory().getAll());
		m.put("instance", Instance.FACTORY);
		m.put("property", PropertySource.FACTORY);
		m.putAll(Script.FACTORY.getAll());		
		return m;
	}

	protected static Map<String, StageFactory<? extends Converter>> getDefaultConverterMap() {
		Map<String, StageFactory<? extends Converter>> m = new HashMap<String, StageFactory<? extends Converter>>();
		m.put("hex", FromHex.FACTORY);
		m.put("toHex", ToHex.FACTORY);
		m.put("money", Money.FACTORY);
		m.put("toMoney", ToMoney.FACTORY);
		m.put("enum", EnumConverter.FACTORY);
		m.put("enumOrdinal", EnumOrdinalConverter.FACTORY);
		m.put("enumFromOrdinal", EnumFromOrdinalConverter.FACTORY);
		m.put("NONE", NoConverter.FACTORY);
		m.put("date", ToDate.FACTORY);
		m.put("formatDate", FromDate.FACTORY);
		m.put("expDate", ExpDate.FACTORY);
		m.putAll(Script.FACTORY.getAll());
		return m;
	}

	/**
	 * mapping is put after the script keys, so a script key of the same name cannot replace it.
	 */
	protected static Map<String, StageFactory<? extends Target>> getDefaultTargetMap() {
		Map<String, StageFactory<? extends Target>> m = new HashMap<String, StageFactory<? extends Target>>();
		m.putAll(new ImmutableTarget0Factory().getAll());
		m.put("property", PropertyTarget.FACTORY);
		m.put("var", VariableTarget.FACTORY);
		m.putAll(Script.FACTORY.getAll());
		m.put("mapping", MappingTarget.FACTORY);
		
		
		return m;
	}

}

/*
 * Plain holder describing one named mapping as an ordered list of stage settings. Each StageConfig
 * names a source, a converter and a target by key, and each of these has an optional string
 * parameter. StageConfig also carries gate, description and length fields that the shown mapping
 * code does not read. MappingConfigurer turns every non-empty StageConfig into one MappedItem, in
 * list order.
 */
package com.velbetor.common.mapping;

import java.util.ArrayList;
import java.util.List;

public class MappingConfig {
	
	private String name;
	private List<StageConfig> stages;
	

	public MappingConfig(String name)
	{ 
		this.name=name;
		// Stages start empty and are appended by addConfig. getStages returns this same list, so
		// changes made through it are seen by configurers.
		this.stages=new ArrayList<MappingConfig.StageConfig>();
	}
	public List<StageConfig> getStages() {
		return stages;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public void addConfig(StageConfig config)
	{
		this.stages.add(config);
	}

	/**
	 * MappingConfigurer fills in missing names. For example, a null source with a null
	 * sourceParameter becomes pop, and a null converter with a converterParameter becomes date.
	 */
	static public class StageConfig
	{
		
		
		private String gate;
		private String description;

		private Integer length;
		private String source;
		private String sourceParameter;
		private String converter;
		private String converterParameter;
		private String target;
		private String targetParameter;

		
		
		public String getGate() {
			return gate;
		}
		public void setGate(String gate) {
			this.gate = gate;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public Integer getLength() {
			return length;
		}
		public void setLength(Integer length) {
			this.length = length;
		}
		public String getSource() {
			return source;
		}
		public void setSource(String source) {
			this.source = source;
		}
		public String getSourceParameter() {
			return sourceParameter;
		}
		public void setSourceParameter(String sourceParameter) {
			this.sourceParameter = sourceParameter;
		}
		public String getConverter() {
			return converter;
		}
		public void setConverter(String converter) {
			this.converter = converter;
		}
		public String getConverterParameter() {
			return converterParameter;
		}
		public void setConverterParameter(String converterParameter) {
			this.converterParameter = converterParameter;
		}
		public String getTarget() {
			return target;
		}
		public void setTarget(String target) {
			this.target = target;
		}
		public String getTargetParameter() {
			return targetParameter;
		}
		public void setTargetParameter(String targetParameter) {
			this.targetParameter = targetParameter;
		}


	}

}

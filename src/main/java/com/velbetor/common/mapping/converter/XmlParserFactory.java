/*
 * Supplies preconfigured XmlParser instances looked up by the stage parameter, and lists their
 * keys as the supported names. setXmlParsers must be called first; until then both methods throw
 * NullPointerException on the null map.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.StageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XmlParserFactory implements StageFactory<XmlParser<?>> {
	
	private Map<String, XmlParser<?>> xmlParsers;
	
	@Override
	public XmlParser<?> createInstance(String stageName, String stageParam) throws MappingException {
		// stageName is not used, and every request with the same key gets the same parser
		// instance.
		if(xmlParsers.containsKey(stageParam)) {
			return xmlParsers.get(stageParam);
		}
		throw new MappingException("No xml pareser is configurted for " + stageParam);
	}
	@Override
	public List<String> getSupported() {
		// The keys are copied, so a caller that changes the list leaves the map untouched.
		List<String> supported = new ArrayList<String>();
		supported.addAll(this.xmlParsers.keySet());
		return supported;
	}
	public void setXmlParsers(Map<String, XmlParser<?>> xmlParsers) {
		this.xmlParsers = xmlParsers;
	}
}

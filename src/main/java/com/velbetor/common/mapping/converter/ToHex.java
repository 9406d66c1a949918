/*
 * Writes a value as lowercase hexadecimal text, two characters per byte. Byte arrays are encoded
 * directly; any other object is encoded through its toString.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

import org.apache.commons.codec.binary.Hex;

public class ToHex extends SimpleConverter<Object, String> {
	
	public static final String NAME = "toHex";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<ToHex>() {};
	
	public static final Converter<Object, String> CONVERTER = new ToHex();

	@Override
	public String convert(Object value) throws MappingException {
		if (value == null) {
			return null;
		}
		if(value instanceof byte[]) {
			return Hex.encodeHexString((byte[]) value);
		} else {
			// getBytes uses the platform default charset, so for non-ASCII text the output depends
			// on the JVM. The number 10 becomes "3130", the hex of the characters "1" and "0".
			return Hex.encodeHexString(value.toString().getBytes());
		}
	}
}

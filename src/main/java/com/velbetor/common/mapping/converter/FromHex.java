/*
 * Decodes a hexadecimal string into bytes, two characters per byte, and returns null for null;
 * CONVERTER is a shared instance.
 */
package com.velbetor.common.mapping.converter;

import com.velbetor.common.mapping.Converter;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.SimpleConverter;
import com.velbetor.common.mapping.Stage0Factory;
import com.velbetor.common.mapping.StageFactory;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class FromHex extends SimpleConverter<String, byte[]> {
	
	public static final String NAME = "hex";
	
	public static final StageFactory<? extends Converter> FACTORY = new Stage0Factory<FromHex>() {};
	
	public static final Converter<String, byte[]> CONVERTER = new FromHex();

	@Override
	public byte[] convert(String value) throws MappingException {
		if (value == null) {
			return null;
		}
		
		try {
			// For "0a1B" this returns the bytes 0x0A and 0x1B. An odd length or a non-hex
			// character raises DecoderException, which is rethrown as MappingException.
			return Hex.decodeHex(value.toCharArray());
		} catch (DecoderException e) {
			throw new MappingException(e);
		}
	}
}

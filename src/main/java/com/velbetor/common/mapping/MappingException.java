/*
 * Checked exception used for mapping setup and run failures, carrying a message, a cause or both.
 */
package com.velbetor.common.mapping;

public class MappingException extends Exception {

	private static final long serialVersionUID = 1L;

	public MappingException(Exception e) {
		super(e);
	}
	public MappingException(String string) {
		super(string);
	}
	public MappingException(String string, Exception e) {
		super(string,e);
	}

}

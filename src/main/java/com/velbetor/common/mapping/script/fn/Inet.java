/*
 * Static helpers that look up the local host through InetAddress.getLocalHost and return its
 * address, name or canonical name. Each wraps an UnknownHostException in a MappingException.
 */
package com.velbetor.common.mapping.script.fn;

import com.velbetor.common.mapping.MappingException;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Inet {
	public static String getHostAddress() throws MappingException{
		try {
			InetAddress addr = InetAddress.getLocalHost();
			return addr.getHostAddress();
		} catch (UnknownHostException e) {
			throw new MappingException(e);
		}
	}

	public static String getHostName() throws MappingException{
		try {
			InetAddress addr = InetAddress.getLocalHost();
			return addr.getHostName();
		} catch (UnknownHostException e) {
			throw new MappingException(e);
		}
	}
	
	/**
	 * getCanonicalHostName may need a reverse lookup and falls back to the textual IP address if
	 * that lookup fails.
	 */
	public static String getgetCanonicalHostName() throws MappingException{
		try {
			InetAddress addr = InetAddress.getLocalHost();
			return addr.getCanonicalHostName();
		} catch (UnknownHostException e) {
			throw new MappingException(e);
		}
	}

}

package com.iCitySuzhou;

/**
 * Stand-in for the native request encoder (outside code, served nowhere). It encodes nothing: the
 * text comes back unchanged, so the stand-in server reads the plain path and query.
 */
public class a {
	public static String a(String text, String deviceId, String deviceInfo) {
		return text;
	}
}

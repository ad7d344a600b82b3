package com.hualong.framework.util;

import java.io.UnsupportedEncodingException;

/** Replacement of the framework's third string helper (outside code). */
public class Strings {
	public static boolean isEmpty(String s) {
		return StringUtils.isEmpty(s);
	}

	/** The text without the byte-order mark and the white space around it; null stays null. */
	public static String purify(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("\uFEFF", "").trim();
	}

	/** The stand-in server sends its replies uncompressed: the text comes back as it is. */
	public static String decompress(String s) throws UnsupportedEncodingException {
		return s;
	}
}

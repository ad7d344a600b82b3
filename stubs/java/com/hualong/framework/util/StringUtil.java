package com.hualong.framework.util;

/** Replacement of the framework's string helper under its other name (outside code): hands on to StringUtils. */
public class StringUtil {
	public static boolean isEmpty(String s) {
		return StringUtils.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return StringUtils.isNotEmpty(s);
	}
}

package com.hualong.framework.util;

/** Replacement of the framework's text cleaner (outside code): drops the tags and folds the white space. */
public class StringHelper {
	public static String clean(String s) {
		if (s == null) {
			return null;
		}
		return s.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
	}
}

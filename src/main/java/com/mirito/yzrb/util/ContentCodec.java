/*
 * Normalises a "%%"-separated picture list. For example, " a.jpg %%%% b.jpg " splits into " a.jpg
 * ", "" and " b.jpg ", and comes back as "a.jpg%%b.jpg".
 */
package com.mirito.yzrb.util;

/**
 * 图片列表: the server sends picture paths separated by "%%"; readers split on "%%" and take each
 * entry, or the first, as a path. Blank entries and the white space around paths are dropped.
 */
public class ContentCodec {

	public static String decodePictureList(String text) {
		// Null stays null, and input made only of blanks gives an empty string.
		if (text == null) {
			return null;
		}
		StringBuilder paths = new StringBuilder();
		for (String path : text.split("%%")) {
			path = path.trim();
			if (path.length() > 0) {
				if (paths.length() > 0) {
					paths.append("%%");
				}
				paths.append(path);
			}
		}
		return paths.toString();
	}
}

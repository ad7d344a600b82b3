package com.hualong.framework.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Replacement of the framework's URL codec (outside code): UTF-8 percent-encoding. */
public class UrlCodec {
	public static String urlEncode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
}

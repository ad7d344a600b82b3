/*
 * Runs a full-text article search against the port-18009 server and parses the returned article
 * list.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.codec.UrlCodec;
import com.hualong.framework.util.Strings;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * 提供网络搜索接口
 */
public class SearchApi {

	public static List<ArticleBody> searchFullContent(String key, int number,
			int page) {
		// An empty key returns null with no request; only key is URL-encoded, while number and
		// page are appended as plain integers.
		if (Strings.isEmpty(key)) {
			return null;
		}
		String url = UrlEncoder.encodeUrlPort18009("yzSearchFullContent?"
				+ "key=" + UrlCodec.urlEncode(key) + "&number=" + number
				+ "&page=" + page);
		return XmlParser.parseArticles(url);
	}

}

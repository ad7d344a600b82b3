package com.mirito.yzrb.api;

import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;
import java.util.Map;

/**
 * 排行与报架数据。
 */
public class NewsDataSource {

	/** The PDF shelves: shelf name to its papers, in the server's order. */
	public static Map<String, List<com.mirito.yzrb.model2.ChannelInfo>> getChannels() {
		return XmlParser.parseBookLists(UrlEncoder.encodeUrlPort18009("BookList/BookList.xml"));
	}
}

/*
 * Three fetches through UrlEncoder.encodeUrlPort18009: two paged lists keyed by the last row's id
 * and parsed as comment nodes, and the shelf map.
 */
package com.mirito.yzrb.api;

import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;
import java.util.Map;

/**
 * 排行与报架数据。
 */
public class NewsDataSource {

	/** The channel rank, the page after the row with the id ("0": the first page). */
	public static List loadCategoryList(String sectionId, String requestArgument) {
		// The arg parameter is added only when requestArgument is non-null, and neither value is
		// URL-encoded.
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("yzGetCategoryRank?lastId=" + sectionId
				+ (requestArgument != null ? "&arg=" + requestArgument : "")));
	}

	/** The recent list, the page after the row with the id ("0": the first page). */
	public static List loadRecentList(String sectionId) {
		// Pages the same way as the rank: pass the id of the last row shown to get the next page.
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("yzGetRecentList?lastId=" + sectionId));
	}

	/** The PDF shelves: shelf name to its papers, in the server's order. */
	public static Map<String, List<com.mirito.yzrb.model2.ChannelInfo>> getChannels() {
		return XmlParser.parseBookLists(UrlEncoder.encodeUrlPort18009("BookList/BookList.xml"));
	}
}

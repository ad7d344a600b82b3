/*
 * Builds fixed URLs from ids through UrlEncoder.encodeUrlPort18009; lists and topics are parsed as
 * XML, while article bodies are fetched as plain text.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.mirito.yzrb.model2.NamedList;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * 新闻内容接口。
 */
public class NewsRepository {

	/** A live-news category's page: the 20 articles after the one whose id is lastId (0: the first page). */
	public static List getNewsList(int categoryId, int lastId) {
		// Both ints go straight into the query, so nothing needs encoding.
		return XmlParser.parseArticles(UrlEncoder.encodeUrlPort18009("yzGetNewsList?category=" + categoryId + "&lastId=" + lastId));
	}

	/** The banner articles of a live-news category. */
	public static List getTopNews(int categoryCode) {
		return XmlParser.parseArticles(UrlEncoder.encodeUrlPort18009("LiveNews/" + categoryCode + "_top.xml"));
	}

	/** A topic's banner picture and articles. */
	public static NamedList getTopic(int topicId) {
		return XmlParser.parseTopic(UrlEncoder.encodeUrlPort18009("Topic/" + topicId + ".xml"));
	}

	/**
	 * The body of the article whose id is given (ArticleBody.encodedContent holds the id), or null
	 * when there is none.
	 */
	public static String decodeContent(String articleId) {
		if (articleId == null || articleId.length() == 0) {
			// A null or empty id returns null without sending any request.
			return null;
		}
		// The id is trimmed first: " 123 " fetches ArticleContent/123.txt and returns its raw
		// text.
		return HttpRequester.getLastUpdateUrlString(UrlEncoder.encodeUrlPort18009("ArticleContent/" + articleId.trim() + ".txt"));
	}
}

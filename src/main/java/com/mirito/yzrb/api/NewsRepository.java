package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.mirito.yzrb.util.UrlEncoder;

/**
 * 新闻内容接口。
 */
public class NewsRepository {

	/**
	 * The body of the article whose id is given (ArticleBody.encodedContent holds the id), or null
	 * when there is none.
	 */
	public static String decodeContent(String articleId) {
		if (articleId == null || articleId.length() == 0) {
			return null;
		}
		return HttpRequester.getLastUpdateUrlString(UrlEncoder.encodeUrlPort18009("ArticleContent/" + articleId.trim() + ".txt"));
	}
}

/*
 * Reads top-page data from the port-18009 server: plain-text update markers fetched with
 * HttpRequester.getLastUpdateUrlString, and dated XML lists parsed by XmlParser. Each list method
 * builds a file name from a fixed prefix plus the caller's date string. Every call builds its own
 * URL and keeps no state.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.hualong.framework.util.Strings;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class TopPageApi
{
	public static final String TAG = TopPageApi.class.getSimpleName();

	public static String getPopularArticleUpdate()
	{
		String topPageNameFlagXmlUrl = UrlEncoder
				.encodeUrlPort18009("WeatherAndTopPage/POPULAR_ARTICLE_UPDATE.TXT");
		return HttpRequester.getLastUpdateUrlString(topPageNameFlagXmlUrl);
	}

	public static String getUpdate(String category)
	{
		String update;

		String topPageNameFlagXmlUrl;
		// The category "djph" maps to the shared WeatherAndTopPage folder; any other value names
		// its own folder, e.g. "news" gives "news/UPDATE.TXT".
		if ("djph".equals(category))
		{
			topPageNameFlagXmlUrl = UrlEncoder
					.encodeUrlPort18009("WeatherAndTopPage/UPDATE.TXT");
		} else
		{
			topPageNameFlagXmlUrl = UrlEncoder.encodeUrlPort18009(category
					+ "/" + "UPDATE.TXT");
		}
		update = HttpRequester.getLastUpdateUrlString(topPageNameFlagXmlUrl);

		return update;

	}

	public static String getPopularCommentUpdate()
	{
		String url = UrlEncoder
				.encodeUrlPort18009("WeatherAndTopPage/POPULAR_COMMENT_UPDATE.TXT");
		String lastUpdate = HttpRequester.getLastUpdateUrlString(url);
		// Unlike the other update getters, this result goes through Strings.purify before
		// returning.
		return Strings.purify(lastUpdate);

	}

	/**
	 * date is appended unchanged, so "20261215" gives "WeatherAndTopPage/TopPagelist20261215.xml".
	 */
	public static List<ArticleBody> getTopPageList(String date)
	{
		List<ArticleBody> list = null;

		String url = UrlEncoder
				.encodeUrlPort18009("WeatherAndTopPage/TopPagelist" + date
						+ ".xml");
		list = XmlParser.parseArticles(url);
		return list;

	}

	/**
	 * Same naming as the top page list: "20261215" gives "PopularArticleTopList20261215.xml".
	 */
	public static List<ArticleBody> getPopularArticleTopList(String date)
	{
		List<ArticleBody> list = null;
		String url = UrlEncoder
				.encodeUrlPort18009("WeatherAndTopPage/PopularArticleTopList"
						+ date + ".xml");
		list = XmlParser.parseArticles(url);

		return list;
	}

	public static List<Section> getPopularCommentTopList(String date)
	{
		List<Section> list = null;
		String url = UrlEncoder
				.encodeUrlPort18009("WeatherAndTopPage/PopularCommentTopList"
						+ date + ".xml");
		// Comment rankings are parsed into Section objects by parsePopularComments rather than
		// into articles; the date naming matches the other list methods.
		list = XmlParser.parsePopularComments(url);

		return list;
	}

}

package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.model2.AdInfo;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 报纸新闻接口: an article's comments, related news, counts and the user's favourites.
 */
public class NewsApi {

	private static String userId() {
		String userId = PreferenceUtils.getString(MyApplication.getContext(), "user_id");
		return userId != null ? userId : "";
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	private static boolean get(String pathAndQuery) {
		HttpResponse response = HttpRequester.executeGet(UrlEncoder.encodeUrlPort18009(pathAndQuery));
		return response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}

	public static boolean addFavorite(String id) {
		return get("yzAddFavorite?userId=" + encode(userId()) + "&id=" + encode(id));
	}

	public static boolean removeFavorite(String id) {
		return get("yzRemoveFavorite?userId=" + encode(userId()) + "&id=" + encode(id));
	}

	/** The comment count of an article (Number), or null when the server has no record. */
	public static AdInfo getAdInfo(String newsId) {
		return first(XmlParser.parseCommentNumbers(UrlEncoder.encodeUrlPort18009("yzGetCommentNumber?id=" + encode(newsId))));
	}

	/** Counts one more reading of the article. */
	public static boolean recordView(String id) {
		return get("yzRecordView?id=" + encode(id));
	}

	/** How often the article was read (Number). */
	public static AdInfo getReadCount(String id) {
		return first(XmlParser.parseCommentNumbers(UrlEncoder.encodeUrlPort18009("yzGetReadCount?id=" + encode(id))));
	}

	private static AdInfo first(List list) {
		return list != null && !list.isEmpty() ? (AdInfo) list.get(0) : null;
	}

	/** Related news of an article, as comment nodes with their articles. */
	public static List getRelatedNews(String id) {
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("RelatedNews/" + id + ".xml"));
	}

	/** The comments of an article, oldest first. */
	public static List getComments(String id) {
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("yzGetComments?id=" + encode(id)));
	}

	public static boolean postComment(String id, String nickName, String body) {
		return get("yzPostComment?id=" + encode(id) + "&nickName=" + encode(nickName) + "&body=" + encode(body));
	}
}

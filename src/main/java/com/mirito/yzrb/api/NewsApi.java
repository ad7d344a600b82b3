/*
 * Wraps the per-issue and per-article endpoints. Issue data comes from static XML paths built from
 * the paper code and date, and counts and comments come from yz* query endpoints. Writes such as
 * favourites, views and comments go through get(), which reports only whether the server answered
 * 200. The last-update map is built from JSON rather than XML.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.hualong.framework.util.DateUtils;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.model2.AdInfo;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 报纸新闻接口: an article's comments, related news, counts and the user's favourites.
 */
public class NewsApi {

	private static String userId() {
		String userId = PreferenceUtils.getString(MyApplication.getContext(), "user_id");
		// An absent user_id becomes the empty string, so favourite requests still go out, with
		// userId= left empty.
		return userId != null ? userId : "";
	}

	private static String encode(String value) {
		try {
			// Unlike CitizenApi's version this does not replace null, so callers must pass
			// non-null values.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	private static boolean get(String pathAndQuery) {
		HttpResponse response = HttpRequester.executeGet(UrlEncoder.encodeUrlPort18009(pathAndQuery));
		// A null response counts as failure, as does any status other than 200.
		return response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}

	/** The sections of a paper's issue of the date (yyyyMMdd). */
	public static List getNewsGroups(String code, String date) {
		return XmlParser.parseGroups(UrlEncoder.encodeUrlPort18009(code + "/" + date + "/Groups.xml"));
	}

	/** The articles of one section of the issue; the list can be added to. */
	public static List getNewsItems(String code, String date, String keyword) {
		// code, date and keyword go into the path unencoded, as "<code>/<date>/<keyword>.xml".
		return XmlParser.parseArticles(UrlEncoder.encodeUrlPort18009(code + "/" + date + "/" + keyword + ".xml"));
	}

	/** The banner articles of the issue. */
	public static List getTopNews(String code, String date) {
		return XmlParser.parseArticles(UrlEncoder.encodeUrlPort18009(code + "/" + date + "/TopNews.xml"));
	}

	/** ArticleID to comment count, for the articles of the issue. */
	public static HashMap getNewsCounts(String code, String date) {
		return XmlParser.parseCommentNumberMap(UrlEncoder.encodeUrlPort18009("yzGetNewsCounts?code=" + encode(code) + "&date=" + encode(date)));
	}

	/**
	 * Each paper's newest issue date, by paper code, from the JSON object {"yzrb":"20261215",...};
	 * null when the server cannot be reached.
	 */
	public static Map getLastUpdateTimes() throws JSONException {
		String json = HttpRequester.getLastUpdateUrlString(UrlEncoder.encodeUrlPort18009("yzGetLastUpdateTimes"));
		// A null result means no answer and is kept apart from an empty map, which means nothing
		// the server listed could be parsed.
		if (json == null) {
			return null;
		}
		// Text that is not a JSON object throws JSONException to the caller.
		JSONObject object = new JSONObject(json);
		Map times = new HashMap();
		for (Iterator keys = object.keys(); keys.hasNext();) {
			String code = (String) keys.next();
			// Entries whose value DateUtils cannot parse are skipped instead of stored as null.
			Date date = DateUtils.parse(object.getString(code), "");
			if (date != null) {
				times.put(code, date);
			}
		}
		return times;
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
		// Only the first parsed record is used; a null or empty list gives null.
		return list != null && !list.isEmpty() ? (AdInfo) list.get(0) : null;
	}

	/** Related news of an article, as comment nodes with their articles. */
	public static List getRelatedNews(String id) {
		// The id goes into the path unencoded.
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("RelatedNews/" + id + ".xml"));
	}

	/** The comments of an article, oldest first. */
	public static List getComments(String id) {
		// Parsed with the same parsePopularComments as related news, so both lists hold the same
		// node type.
		return XmlParser.parsePopularComments(UrlEncoder.encodeUrlPort18009("yzGetComments?id=" + encode(id)));
	}

	public static boolean postComment(String id, String nickName, String body) {
		return get("yzPostComment?id=" + encode(id) + "&nickName=" + encode(nickName) + "&body=" + encode(body));
	}
}

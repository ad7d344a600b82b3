/*
 * Builds query URLs for the event API from the user's id and the paging values. Each text value is
 * URL-encoded, and the whole query is passed through UrlEncoder.encodeUrlPort18009 before the
 * request. Event lists go through XmlParser.parseActivities, so a failed fetch throws
 * ApiException; signing up checks only the HTTP status.
 */
package com.mirito.yzrb.service;

import com.hualong.framework.http.HttpRequester;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 活动接口: the events (ActivityListParser's Activity rows, as ArticleMeta, IsVoted for the user)
 * and signing up for one.
 */
public class EventService {

	/**
	 * Null becomes an empty parameter, and "a b&c" becomes "a+b%26c". Every Java platform must
	 * support UTF-8, so the catch cannot run; it is turned into an AssertionError.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value != null ? value : "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	/** The count events that follow lastId ("0": from the first) of the given type. */
	public static List getEvents(String userId, String lastId, int count, int type) {
		// count and type are ints and need no encoding; userId 7, lastId "0", count 20 and type 1
		// give yzGetActivityList?userId=7&lastId=0&count=20&type=1.
		return XmlParser.parseActivities(UrlEncoder.encodeUrlPort18009("yzGetActivityList?userId=" + encode(userId)
				+ "&lastId=" + encode(lastId) + "&count=" + count + "&type=" + type));
	}

	/** true when the server took the sign-up; it refuses a closed event and a second sign-up. */
	public static boolean signUp(String userId, String eventId) {
		HttpResponse response = HttpRequester.executeGet(UrlEncoder.encodeUrlPort18009("yzSignUpActivity?userId="
				+ encode(userId) + "&id=" + encode(eventId)));
		// Only the status line is read: a null response or any status other than 200 gives false,
		// and the body is never parsed.
		return response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}
}

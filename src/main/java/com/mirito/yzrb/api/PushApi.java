/*
 * Fetches push messages and message lists from the port-18009 server through XmlParser, logging
 * failures and returning null instead of throwing.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.VersionInfo;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.Collections;
import java.util.List;

public class PushApi {
	private static final String TAG = PushApi.class.getSimpleName();

	public static List<VersionInfo> getPushMessages(int moreThan) {
		List<VersionInfo> list = null;
		// Any exception from building the URL or parsing is logged and leaves list null, so the
		// method returns null.
		try {
			String url = UrlEncoder.encodeUrlPort18009("yzGetAndroidPushMessage?"
					+ "moreThan=" + moreThan);
			list = XmlParser.parsePushMessages(url);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage(), e);
		}

		if (list != null) {
			// Sorted in place by VersionInfo's natural ordering.
			Collections.sort(list);
		}

		return list;
	}

	public static List<ArticleBody> getMessagesFromUrl(String urlStr) {
		List<ArticleBody> list = null;
		String url = UrlEncoder.encodeUrlPort18009(urlStr);
		// Only ApiException is caught here; other exceptions reach the caller.
		try {
			list = XmlParser.parseMessageList(url);
		} catch (ApiException e) {
			Logger.e(TAG, e.getMessage(), e);
		}
		return list;
	}

}

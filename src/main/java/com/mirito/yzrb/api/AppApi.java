/*
 * Fetches App/AppList.xml through UrlEncoder.encodeUrlPort18009 and parses it; parser failures
 * reach the caller as ApiException.
 */
package com.mirito.yzrb.api;

import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * 应用推荐接口.
 */
public class AppApi {

	/** The recommended apps (AppListParser's App rows, as ArticleInfo). */
	public static List getAppList() throws ApiException {
		return XmlParser.parseAppList(UrlEncoder.encodeUrlPort18009("App/AppList.xml"));
	}
}

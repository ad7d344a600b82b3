/*
 * Joins the key and the lower-cased enum name: "news" with NEWS_DETAIL gives "news_news_detail".
 */
package com.mirito.yzrb.ad;

/** 广告位编号: the screen's key and the position, e.g. "launcher_home". */
public class AdIdProvider {
	public static String getAdId(String key, AdPosition position) {
		return key + "_" + position.name().toLowerCase();
	}
}

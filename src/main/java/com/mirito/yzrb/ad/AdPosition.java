/*
 * AdIdProvider turns these names into ad ids, so renaming a constant changes its id.
 */
package com.mirito.yzrb.ad;

/** 广告位置 */
public enum AdPosition {
	HOME, WEATHER, TOP_NEWS, NEWS_LIST, NEWS_DETAIL
}

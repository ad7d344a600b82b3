/*
 * Plain holder of two resource ids for one share target, plus the article screen that made it.
 */
package com.mirito.yzrb.ui;

/** 分享目标: its label and icon; the index in ArticleActivity.shareItems is the share type. */
class ShareItem {
	final ArticleActivity activity;
	final int titleRes;
	final int iconRes;

	ShareItem(ArticleActivity activity, int titleRes, int iconRes) {
		this.activity = activity;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
	}
}

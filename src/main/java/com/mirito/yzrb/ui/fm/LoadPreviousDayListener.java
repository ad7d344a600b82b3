/*
 * Footer handler that loads articles for the day before currentDate, passing that date as the
 * category. It ignores clicks until currentDate holds at least the 8 characters of yyyyMMdd.
 */
package com.mirito.yzrb.ui.fm;

import android.view.View;

import com.mirito.yzrb.util.ImageDateUtils;

class LoadPreviousDayListener implements View.OnClickListener {

	final ArticleListFragment fragment;

	LoadPreviousDayListener(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		if (fragment.currentDate != null && fragment.currentDate.length() >= 8) {
			String previousDate = ImageDateUtils.previousDay(fragment.currentDate);
			fragment.loadArticles(previousDate, false);
		}
	}
}

/*
 * Click handler for the search bar's clear button, giving a two-step close: the first tap empties
 * the text, a second tap closes the bar.
 */
package com.mirito.yzrb.ui;

import android.view.View;

/** Clears the search text; with nothing typed it closes the search bar. */
class SearchClearListener implements View.OnClickListener {
	final ArticleActivity activity;

	SearchClearListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.searchInput.length() == 0) {
			activity.closeSearch();
		} else {
			activity.searchInput.setText("");
		}
	}
}

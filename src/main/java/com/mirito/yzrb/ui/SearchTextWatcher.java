/*
 * Text watcher on ArticleActivity's in-page search field; only afterTextChanged acts, so the web
 * view is searched once per edit.
 */
package com.mirito.yzrb.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** 页内查找: highlights the typed text in the article body as it is typed. */
class SearchTextWatcher implements TextWatcher {
	final ArticleActivity activity;

	SearchTextWatcher(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			// Emptying the field removes the highlights left by the last search instead of
			// searching for nothing.
			activity.webView.clearMatches();
		} else {
			activity.webView.findAllAsync(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

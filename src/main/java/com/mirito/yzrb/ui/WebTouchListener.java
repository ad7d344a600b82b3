/*
 * Touch listener on the article web view that waits for a lifted finger to close an empty search
 * bar.
 */
package com.mirito.yzrb.ui;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the body while the search text is empty closes the search bar. */
class WebTouchListener implements View.OnTouchListener {
	final ArticleActivity activity;

	WebTouchListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.searchInput.length() == 0) {
			activity.closeSearch();
		}
		// False leaves the event to the web view, so scrolling and links keep working.
		return false;
	}
}

/*
 * Opens the comments of the article screen this listener belongs to.
 */
package com.mirito.yzrb.ui;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final ArticleActivity activity;

	CommentClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openComments();
	}
}

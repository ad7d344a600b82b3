/*
 * Runnable that scrolls the article's inner scroll view back to its top.
 */
package com.mirito.yzrb.ui;

class ScrollToTopTask implements Runnable {
	final ArticleActivity activity;

	ScrollToTopTask(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.getRefreshableView().scrollTo(0, 0);
	}
}

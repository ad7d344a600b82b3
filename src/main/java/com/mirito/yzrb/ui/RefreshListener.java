/*
 * Pull to refresh listener on the article scroll view that reloads the body through RecordViewTask
 * with record false, so a refresh is not counted again as a view.
 */
package com.mirito.yzrb.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the article down loads its body again. */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final ArticleActivity activity;

	RefreshListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		new RecordViewTask(activity, false).execute();
	}
}

/*
 * Starts a new comment load on each pull-to-refresh, because an AsyncTask instance can run only
 * once.
 */
package com.mirito.yzrb.ui;

import com.hualong.framework.view.OnListRefreshListener;

class CommentRefreshListener implements OnListRefreshListener {

	final WeiboCommentActivity activity;

	CommentRefreshListener(WeiboCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new CommentLoadTask(activity).execute();
	}
}

/*
 * Fetches the comments of the screen's status off the main thread using the stored access token.
 * Back on the main thread, it ends the pull-to-refresh state and replaces the shown list.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;

import com.b.a.a.WeiboClient;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.WeiboAuthUtils;

import java.util.List;

/**
 * Loads the status's comments into the screen's list.
 */
@SuppressWarnings("unchecked")
class CommentLoadTask extends AsyncTask<String, Void, List> {

	final WeiboCommentActivity activity;
	private final String token;

	CommentLoadTask(WeiboCommentActivity activity) {
		this.activity = activity;
		// The token is read when the task is made, on the caller's thread, not in the background.
		this.token = WeiboAuthUtils.getAccessToken(activity);
	}

	@Override
	protected List doInBackground(String... params) {
		try {
			return WeiboClient.comments(token, activity.statusId);
		} catch (Exception e) {
			// A failed fetch is logged and reported as null.
			Logger.error(activity.logTag, "comments", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List result) {
		// Ends the refresh indicator after success and failure alike.
		activity.listView.onRefreshComplete();
		if (result != null) {
			// The list is replaced only on success; after a failure the old comments stay on
			// screen.
			activity.comments.clear();
			activity.comments.addAll(result);
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}

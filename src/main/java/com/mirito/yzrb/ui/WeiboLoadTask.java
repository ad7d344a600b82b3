/*
 * Background task that fetches a timeline with the saved Weibo token and puts the result into
 * WeiboActivity's list, adapter and visible layout.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;
import android.view.View;

import com.b.a.a.WeiboClient;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.WeiboAuthUtils;

import java.util.List;

/**
 * Loads the timeline of the current category (categoryValues[currentPage]) and shows it.
 */
class WeiboLoadTask extends AsyncTask<Void, Void, List> {

	final WeiboActivity activity;
	private final String token;
	private final String uid;

	WeiboLoadTask(WeiboActivity activity) {
		this.activity = activity;
		this.token = WeiboAuthUtils.getAccessToken(activity);
		// Token and id are read here on the main thread, so switching category while the task runs
		// does not change this request.
		this.uid = activity.categoryValues[activity.currentPage];
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return WeiboClient.timeline(token, uid);
		} catch (Exception e) {
			Logger.error(activity.logTag, "timeline", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List statuses) {
		// The refresh ends in every case; on failure the old list stays and the logged-in layout
		// is left as it was.
		activity.weiboListView.onRefreshComplete();
		if (statuses != null) {
			activity.weiboList = statuses;
			activity.weiboAdapter.setItems(statuses);
			activity.weiboAdapter.notifyDataSetChanged();
			activity.loggedInLayout.setVisibility(View.VISIBLE);
		}
	}
}

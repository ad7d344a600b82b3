/*
 * One page request for the feed: onPreExecute sets isLoading and shows the footer progress,
 * doInBackground asks for pageSize reports after lastId, and onPostExecute clears the loading
 * state and the pull refresh, then merges the page into items. currentPage advances only on
 * success, so a failed load leaves the page count and the list as they were.
 */
package com.mirito.yzrb.ui.citizen;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.CitizenApi;

import java.util.List;

/**
 * Loads one page of reports after lastId: "0" replaces the list, any other id adds to it. A page
 * shorter than pageSize means all are loaded.
 */
@SuppressWarnings("unchecked")
class ReporterLoadTask extends AsyncTask<Void, Void, List> {

	final CitizenReporterActivity activity;
	private final int page;
	private final int pageSize;
	private final String lastId;

	ReporterLoadTask(CitizenReporterActivity activity, int page, int pageSize, String lastId) {
		this.activity = activity;
		this.page = page;
		this.pageSize = pageSize;
		this.lastId = lastId;
	}

	@Override
	protected void onPreExecute() {
		activity.isLoading = true;
		activity.loadMoreProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return CitizenApi.getReports(pageSize, lastId);
		} catch (Exception e) {
			Logger.error(activity.tag, "reports", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List reports) {
		activity.isLoading = false;
		activity.loadMoreProgress.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		if (reports == null) {
			return;
		}
		if ("0".equals(lastId) || activity.items == null) {
			activity.items = reports;
		} else {
			activity.items.addAll(reports);
		}
		activity.currentPage = page;
		// Example: with pageSize 20, a page of 20 keeps the footer enabled, while a page of 7
		// disables it and shows all_results_loaded.
		boolean hasMore = reports.size() >= pageSize;
		activity.loadMoreButton.setText(hasMore ? R.string.load_more : R.string.all_results_loaded);
		activity.loadMoreButton.setEnabled(hasMore);
		activity.adapter.notifyDataSetChanged();
	}
}

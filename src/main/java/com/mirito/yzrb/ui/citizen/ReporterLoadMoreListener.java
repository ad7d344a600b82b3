/*
 * Loads the next page after the id of the last shown report, ignoring clicks while isLoading is
 * set by a running ReporterLoadTask.
 */
package com.mirito.yzrb.ui.citizen;

import android.view.View;

/**
 * The footer loads the page after the last report shown, unless a load is running.
 */
class ReporterLoadMoreListener implements View.OnClickListener {

	final CitizenReporterActivity activity;

	ReporterLoadMoreListener(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoading) {
			activity.loadData(activity.currentPage + 1, activity.getLastItemId(activity.items));
		}
	}
}

/*
 * A pull-to-refresh reloads page 0 from lastId "0", which ReporterLoadTask treats as replacing the
 * whole list.
 */
package com.mirito.yzrb.ui.citizen;

import com.hualong.framework.view.OnListRefreshListener;

/**
 * A pull reloads the feed from the newest report.
 */
class ReporterRefreshListener implements OnListRefreshListener {

	final CitizenReporterActivity activity;

	ReporterRefreshListener(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadData(0, "0");
	}
}

package com.mirito.yzrb.ui.citizen;

import android.view.View;

/**
 * Back leaves the citizen screen that hosts the feed.
 */
class ReporterBackListener implements View.OnClickListener {

	final CitizenReporterActivity activity;

	ReporterBackListener(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Finishes the activity found as the feed's base context, so back closes the hosting citizen
 * screen rather than only the feed.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.view.View;

/**
 * Back leaves the citizen screen that hosts the feed: the host is the context that the feed was
 * created in (AppBaseActivity), as not every host hands a child's finish on to its parent.
 */
class ReporterBackListener implements View.OnClickListener {

	final CitizenReporterActivity activity;

	ReporterBackListener(CitizenReporterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((Activity) activity.getBaseContext()).finish();
	}
}

/*
 * Click handler for the timeline screen's back button; it closes WeiboActivity.
 */
package com.mirito.yzrb.ui;

import android.view.View;

class WeiboBackClickListener implements View.OnClickListener {

	final WeiboActivity activity;

	WeiboBackClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

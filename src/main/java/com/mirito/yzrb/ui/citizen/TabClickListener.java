/*
 * Maps each bottom-bar button id to the tab key passed to switchTab; the more button opens "set",
 * and other ids are ignored.
 */
package com.mirito.yzrb.ui.citizen;

import android.view.View;

import com.mirito.yzrb.R;

/**
 * The bottom bar: each button opens its tab.
 */
class TabClickListener implements View.OnClickListener {

	final CitizenActivity activity;

	TabClickListener(CitizenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_btn:
			activity.switchTab("all");
			break;
		case R.id.write_btn:
			activity.switchTab("write");
			break;
		case R.id.user_btn:
			activity.switchTab("user");
			break;
		case R.id.more_btn:
			activity.switchTab("set");
			break;
		}
	}
}

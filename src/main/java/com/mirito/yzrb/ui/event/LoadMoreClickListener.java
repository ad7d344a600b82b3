/*
 * Footer button handler that, while more events remain, requests the page after the last loaded
 * event and appends it to the list.
 */
package com.mirito.yzrb.ui.event;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

	final EventCenterActivity activity;
	
	LoadMoreClickListener(EventCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.hasMore) {
			activity.refreshing = false;
			String last = activity.getLastId(activity.events);
			new LoadEventsTask(activity, last).execute();
		}
	}
}

/*
 * Pull-to-refresh handler that marks the activity as refreshing and reloads events from the first
 * page, replacing the current list.
 */
package com.mirito.yzrb.ui.event;

import com.hualong.framework.view.OnListRefreshListener;

class EventRefreshListener implements OnListRefreshListener {

	final EventCenterActivity activity;

	EventRefreshListener(EventCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshing = true;
		new LoadEventsTask(activity, "0").execute();
	}
}

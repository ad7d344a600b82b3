package com.hualong.framework.view;

import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * The pull of the framework's refreshable lists (outside code, replaced): a pull down by more than
 * a fifth of the list's height while it shows its first row asks the listener to refresh, once,
 * until the refresh completes. The list hands it each touch before its rows take it, so a pull counts
 * wherever it starts.
 */
class PullGesture {
	private final AbsListView list;
	OnRefreshListener listener;
	private float downY = -1;
	private boolean refreshing = false;

	PullGesture(AbsListView list) {
		this.list = list;
	}

	void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = list.getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && event.getY() - downY > list.getHeight() / 5 && !refreshing && listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
			downY = -1;
			break;
		}
	}

	void complete() {
		refreshing = false;
	}
}

package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Replacement of the framework's pull-to-refresh expandable list (outside code): pulling down by
 * more than a fifth of its height while at the top asks the listener to refresh, once, until
 * onRefreshComplete.
 */
public class PullToRefreshExpandListView extends ExpandableListView {
	private OnRefreshListener listener;
	private float downY = -1;
	private boolean refreshing = false;

	public PullToRefreshExpandListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && event.getY() - downY > getHeight() / 5 && !refreshing && listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(event);
	}
}

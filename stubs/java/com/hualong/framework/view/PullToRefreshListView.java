package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** Replacement of the framework's pull-to-refresh list (outside code): see PullGesture. */
public class PullToRefreshListView extends ListView {
	private final PullGesture pull = new PullGesture(this);

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		pull.listener = listener;
	}

	public void onRefreshComplete() {
		pull.complete();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		pull.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}

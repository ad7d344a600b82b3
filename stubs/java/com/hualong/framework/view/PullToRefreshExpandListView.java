package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/** Replacement of the framework's pull-to-refresh expandable list (outside code): see PullGesture. */
public class PullToRefreshExpandListView extends ExpandableListView {
	private final PullGesture pull = new PullGesture(this);

	public PullToRefreshExpandListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandListView(Context context, AttributeSet attrs) {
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

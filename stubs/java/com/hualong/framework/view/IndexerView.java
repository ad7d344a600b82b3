package com.hualong.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Replacement of the framework's page-dot indicator (outside code): one dot per page, the current one active. */
public class IndexerView extends LinearLayout {
	private int activeRes = android.R.drawable.presence_online;
	private int inactiveRes = android.R.drawable.presence_invisible;
	private int margin = 0;

	public IndexerView(Context context) {
		this(context, null);
	}

	public IndexerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setIndicatorDrawables(int activeRes, int inactiveRes) {
		this.activeRes = activeRes;
		this.inactiveRes = inactiveRes;
	}

	public void setMargins(int margin) {
		this.margin = margin;
	}

	public void setup(int count, int current) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, margin, margin, margin);
			addView(dot, params);
		}
		setCurrentPosition(current);
	}

	public void setCurrentPosition(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == position ? activeRes : inactiveRes);
		}
	}
}

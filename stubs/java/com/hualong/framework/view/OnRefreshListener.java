package com.hualong.framework.view;

/** Replacement of the framework's pull-to-refresh callback (outside code). */
public interface OnRefreshListener {
	void onRefresh();
}

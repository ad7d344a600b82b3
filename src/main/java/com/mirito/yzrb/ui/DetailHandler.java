/*
 * Keeps a reference to the detail activity; without its own handleMessage, it does nothing with
 * the messages it receives.
 */
package com.mirito.yzrb.ui;

import android.os.Handler;

/**
 * The detail screen's main-thread handler; nothing posts to it yet.
 */
class DetailHandler extends Handler {

	final WeiboDetailActivity activity;

	DetailHandler(WeiboDetailActivity activity) {
		this.activity = activity;
	}
}

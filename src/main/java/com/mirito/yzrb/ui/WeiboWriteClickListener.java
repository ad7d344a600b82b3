/*
 * Listener bound to the timeline's write button; it keeps the screen reference and reads no state
 * from it.
 */
package com.mirito.yzrb.ui;

import android.view.View;

/**
 * The write button: the app has no screen for writing a status, so a tap does nothing.
 */
class WeiboWriteClickListener implements View.OnClickListener {

	final WeiboActivity activity;

	WeiboWriteClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}

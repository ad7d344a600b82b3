/*
 * Cancels the exit dialog, which also runs any cancel listener set on it, and leaves the home
 * screen open.
 */
package com.mirito.yzrb.ui;

import android.content.DialogInterface;

/** 取消: only closes the dialog. */
class ExitCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

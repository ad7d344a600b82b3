/*
 * Dismisses the exit dialog and then finishes the home screen.
 */
package com.mirito.yzrb.ui;

import android.content.DialogInterface;

/** 退出: closes the home screen, and with it the app. */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first so its window is not left attached to a finishing
		// activity.
		dialog.dismiss();
		activity.finish();
	}
}

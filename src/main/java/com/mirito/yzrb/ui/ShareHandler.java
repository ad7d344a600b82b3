/*
 * Handler that turns share results into toasts on the main thread; the share listeners post
 * SHARE_DONE, SHARE_FAILED or SHARE_CANCELLED to it, and each message also hides the progress
 * dialog.
 */
package com.mirito.yzrb.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mirito.yzrb.R;

/** Shows a share's result on the main thread; a done share closes the screen. */
class ShareHandler extends Handler {
	static final int SHARE_DONE = 1;
	static final int SHARE_FAILED = 2;
	static final int SHARE_CANCELLED = 3;
	final ShareActivity activity;

	ShareHandler(ShareActivity activity) {
		// Binding to the main looper lets messages sent from any thread touch the views here.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Hidden for every message, so no outcome leaves the dialog showing.
		activity.hideProgressDialog();
		switch (msg.what) {
		case SHARE_DONE:
			Toast.makeText(activity, R.string.share_done, Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case SHARE_FAILED:
			Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
			break;
		default:
			// Any code other than 1 and 2 is shown as cancelled.
			Toast.makeText(activity, R.string.share_cancelled, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

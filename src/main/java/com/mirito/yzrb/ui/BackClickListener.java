/*
 * Wired to a title bar's back area; closes the activity that owns the bar.
 */
package com.mirito.yzrb.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseTitleActivity activity;
	
	BackClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The back area only finishes the owning activity.
		activity.finish();
	}
}

/*
 * Click handler that calls WeiboActivity.loadWeibo, the same call a pull to refresh makes through
 * WeiboRefreshListener.
 */
package com.mirito.yzrb.ui;

import android.view.View;

/**
 * The sign-in panel's retry opens the sign-in page again.
 */
class LoginRetryClickListener implements View.OnClickListener {

	final WeiboActivity activity;

	LoginRetryClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadWeibo();
	}
}

/*
 * Click handler for the sign-in screen's back button; cancelLogin runs before finish, while the
 * activity is still open.
 */
package com.mirito.yzrb.ui;

import android.view.View;

import com.mirito.yzrb.util.WeiboAuthUtils;

/**
 * The title bar's back cancels the sign-in.
 */
class LoginBackClickListener implements View.OnClickListener {

	final WeiboLoginActivity activity;

	LoginBackClickListener(WeiboLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WeiboAuthUtils.cancelLogin(activity);
		activity.finish();
	}
}

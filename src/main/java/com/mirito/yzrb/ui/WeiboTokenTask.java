/*
 * Background task started by LoginWebViewClient with the code from the callback; it turns the code
 * into a token off the main thread, then back on it stores the token on the sign-in screen and
 * through WeiboAuthUtils.saveToken before closing.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.os.AsyncTask;

import com.b.a.a.WeiboClient;
import com.b.a.a.WeiboToken;
import com.hualong.framework.log.Logger;
import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.util.WeiboAuthUtils;

/**
 * Exchanges the callback's code for a token, keeps it and closes the sign-in page.
 */
class WeiboTokenTask extends AsyncTask<Void, Void, WeiboToken> {

	final WeiboLoginActivity activity;
	private final String code;

	WeiboTokenTask(WeiboLoginActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	protected WeiboToken doInBackground(Void... params) {
		try {
			// A null code skips the network call and is treated as a failure.
			return code != null ? WeiboClient.accessToken(code) : null;
		} catch (Exception e) {
			Logger.error(activity.logTag, "token", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(WeiboToken token) {
		if (token == null) {
			ToastHelper.show(R.string.weibo_login_failed);
			// On failure the sign-in page stays open after the toast.
			return;
		}
		activity.accessToken = token.accessToken;
		activity.refreshToken = token.refreshToken;
		activity.userId = token.uid;
		WeiboAuthUtils.saveToken(activity, token.accessToken, token.refreshToken, token.uid);
		activity.loginResult = Activity.RESULT_OK;
		// RESULT_OK is set before finish so the caller receives it.
		activity.setResult(activity.loginResult);
		activity.finish();
	}
}

/*
 * Web view client for WeiboLoginActivity that checks each navigation and starts WeiboTokenTask
 * when the page redirects to the callback.
 */
package com.mirito.yzrb.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirito.yzrb.util.WeiboAuthUtils;

/**
 * Catches the sign-in page's return to the app's callback and exchanges its code for a token;
 * other pages load in the view.
 */
class LoginWebViewClient extends WebViewClient {

	final WeiboLoginActivity activity;

	LoginWebViewClient(WeiboLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!url.startsWith(WeiboAuthUtils.REDIRECT_URL)) {
			// False lets the web view load every other page itself.
			return false;
		}
		new WeiboTokenTask(activity, activity.extractCode(url)).execute();
		// True keeps the view from loading the callback address; if extractCode gives null,
		// WeiboTokenTask skips the exchange and reports a failed sign-in.
		return true;
	}
}

/*
 * Static helper that starts WeiboLoginActivity with the authorize address built by WeiboClient and
 * a flag asking for user info after sign-in.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.content.Intent;

import com.b.a.a.WeiboClient;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.util.WeiboAuthUtils;

import java.io.IOException;

/**
 * Opens the Weibo sign-in page, which comes back to WeiboAuthUtils.REDIRECT_URL with a code.
 */
class LoginRequiredHelper {

	static void requestLogin(Activity activity) {
		try {
			Intent intent = new Intent(activity, WeiboLoginActivity.class);
			intent.putExtra("URL", WeiboClient.authorizeUrl(WeiboAuthUtils.REDIRECT_URL));
			intent.putExtra("getuserinfo", true);
			activity.startActivity(intent);
		} catch (IOException e) {
			// If building the address throws, the error is only logged and no screen opens.
			Logger.error("LoginRequiredHelper", "authorize url", e);
		}
	}
}

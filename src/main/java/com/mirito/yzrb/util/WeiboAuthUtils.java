/*
 * Keeps the Weibo access token, refresh token and uid in preferences under fixed keys. Being
 * authorized means only that the stored access token is not empty.
 */
package com.mirito.yzrb.util;

import android.content.Context;

import com.hualong.framework.util.PreferenceUtils;
import com.hualong.framework.util.StringUtils;

/**
 * 微博授权: the Weibo token kept after sign-in. The sign-in page sends the browser to REDIRECT_URL
 * with the code.
 */
public class WeiboAuthUtils {
	public static final String REDIRECT_URL = "weiboconnect://mirito.yzrb/callback";

	public static boolean isAuthorized(Context context) {
		return StringUtils.isNotEmpty(getAccessToken(context));
	}

	public static String getAccessToken(Context context) {
		return PreferenceUtils.getString(context, "weibo_token");
	}

	public static void saveToken(Context context, String accessToken, String refreshToken, String uid) {
		// All three values are written in one call, so they describe the same sign-in.
		PreferenceUtils.putString(context, "weibo_token", accessToken);
		PreferenceUtils.putString(context, "weibo_refresh_token", refreshToken);
		PreferenceUtils.putString(context, "weibo_uid", uid);
	}

	/** A sign-in left half way keeps nothing. */
	public static void cancelLogin(Context context) {
		// Clears the sign-in by writing null over all three keys through saveToken.
		saveToken(context, null, null, null);
	}
}

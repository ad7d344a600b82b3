/*
 * Signs out by clearing every cookie in the app's web cookie store, not only this account's, and
 * no callback reports when it finishes.
 */
package com.mirito.yzrb.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * 第三方账号: an account signed in through a web page keeps its session in the web cookies.
 */
public class AccountHelper {

	/** Ends the account's web session. */
	public static void logout(Context context) {
		CookieManager.getInstance().removeAllCookies(null);
	}
}

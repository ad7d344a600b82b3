/*
 * Treats the payment app as installed exactly when PackageManager returns info for its package
 * name; NameNotFoundException means it is absent.
 */
package com.mirito.yzrb.alipay;

import android.content.Context;
import android.content.pm.PackageManager;

/** 检查支付宝客户端是否安装。 */
public class AppInstallChecker {
	static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
	private final Context context;

	public AppInstallChecker(Context context) {
		this.context = context;
	}

	public boolean isInstalled() {
		try {
			context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

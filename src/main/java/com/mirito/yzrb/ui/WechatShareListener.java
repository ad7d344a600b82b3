/*
 * Share result listener whose only code is the call to TencentShareListener's constructor.
 */
package com.mirito.yzrb.ui;

/** The same result hand-on as TencentShareListener. */
class WechatShareListener extends TencentShareListener {
	WechatShareListener(ShareActivity activity) {
		super(activity);
	}
}

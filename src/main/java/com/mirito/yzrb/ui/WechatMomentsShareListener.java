/*
 * Share result listener that only passes its screen to TencentShareListener.
 */
package com.mirito.yzrb.ui;

/** The same result hand-on as TencentShareListener. */
class WechatMomentsShareListener extends TencentShareListener {
	WechatMomentsShareListener(ShareActivity activity) {
		super(activity);
	}
}

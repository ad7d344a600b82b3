/*
 * Click handler for ShareActivity's send button that picks the send method from the screen's
 * shareType at the moment of the tap.
 */
package com.mirito.yzrb.ui;

import android.view.View;

/**
 * Sends the share to the platform of the share type, numbered as ArticleActivity.shareItems:
 * 1 Tencent Weibo, 3 WeChat, 4 WeChat Moments; the targets with no platform here (0 Sina Weibo,
 * 2 QZone) go by email.
 */
class ShareClickListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (activity.shareType) {
		case 1:
			activity.shareToTencentWeibo();
			break;
		case 3:
			activity.shareToWechat();
			break;
		case 4:
			activity.shareToWechatMoments();
			break;
		default:
			// Any value with no case, including one outside 0 to 4, ends here.
			activity.shareByEmail();
			break;
		}
	}
}

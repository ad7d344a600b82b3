/*
 * Share result listener that posts one message per outcome to ShareActivity's handler, where
 * ShareHandler shows it on the main thread. The WeChat listeners reuse it unchanged.
 */
package com.mirito.yzrb.ui;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** Hands a platform's share result to the share screen's handler. */
class TencentShareListener implements PlatformActionListener {
	final ShareActivity activity;

	TencentShareListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		// The result map is not read; only the fact of completion is passed on.
		activity.handler.sendEmptyMessage(ShareHandler.SHARE_DONE);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		activity.handler.sendEmptyMessage(ShareHandler.SHARE_FAILED);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		activity.handler.sendEmptyMessage(ShareHandler.SHARE_CANCELLED);
	}
}

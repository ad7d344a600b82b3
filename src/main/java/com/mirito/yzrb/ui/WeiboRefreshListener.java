/*
 * List refresh listener on the timeline that reloads through WeiboActivity.loadWeibo, like the
 * retry button.
 */
package com.mirito.yzrb.ui;

import com.hualong.framework.view.OnListRefreshListener;

class WeiboRefreshListener implements OnListRefreshListener {

	final WeiboActivity activity;

	WeiboRefreshListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadWeibo();
	}
}

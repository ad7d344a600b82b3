/*
 * Starts ShowPictureActivity for the status's picture when that image is tapped.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.view.View;

/**
 * The status's picture opens full size in the picture viewer.
 */
class DetailImageClickListener implements View.OnClickListener {

	final WeiboDetailActivity activity;

	DetailImageClickListener(WeiboDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// g() is used when it is not null, otherwise h(); the result goes in the path extra, with
		// the boolean extra set to false.
		String path = activity.weibo.g() != null ? activity.weibo.g() : activity.weibo.h();
		activity.startActivity(new Intent(activity, ShowPictureActivity.class).putExtra("boolean", false).putExtra("path", path));
	}
}

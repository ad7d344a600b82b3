/*
 * Shows the loaded image in the detail screen's thumbnail view, whatever URL it was loaded from.
 */
package com.mirito.yzrb.ui;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

class DetailImageCallback implements ImageCallback {

	final WeiboDetailActivity activity;

	DetailImageCallback(WeiboDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		activity.thumbnailView.setImageDrawable(drawable);
	}
}

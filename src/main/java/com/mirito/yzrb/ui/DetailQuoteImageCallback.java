/*
 * Shows the loaded image in the detail screen's quote image view, whatever URL it was loaded from.
 */
package com.mirito.yzrb.ui;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

class DetailQuoteImageCallback implements ImageCallback {

	final WeiboDetailActivity activity;

	DetailQuoteImageCallback(WeiboDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		activity.quoteImageView.setImageDrawable(drawable);
	}
}

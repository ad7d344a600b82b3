/*
 * Turns an image loader result into a visible picture: the loader calls back with the drawable,
 * and this hides the spinner, shows the image and runs the given fade. One instance is bound to
 * one spinner, one image and one animation.
 */
package com.mirito.yzrb.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageCallback;

/** Shows a strip picture once loaded, fading it in. */
class ImageLoadCallback implements ImageCallback {
	final ArticleActivity activity;
	private final ProgressBar progress;
	private final ImageView image;
	private final Animation animation;

	ImageLoadCallback(ArticleActivity activity, ProgressBar progress, ImageView image, Animation animation) {
		this.activity = activity;
		this.progress = progress;
		this.image = image;
		this.animation = animation;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String key) {
		// The load key is not read; the spinner is hidden before the image is set and animated.
		progress.setVisibility(View.GONE);
		image.setImageDrawable(drawable);
		image.startAnimation(animation);
	}
}

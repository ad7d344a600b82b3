/*
 * Puts a loaded weather icon into the image view given at construction, so each row's callback
 * fills its own view, whatever the key.
 */
package com.mirito.yzrb.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hualong.framework.image.ImageCallback;

class DayWeatherImageCallback implements ImageCallback {
	final WeatherDaily activity;
	private final ImageView imageView;

	DayWeatherImageCallback(WeatherDaily activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String key) {
		imageView.setImageDrawable(drawable);
	}
}

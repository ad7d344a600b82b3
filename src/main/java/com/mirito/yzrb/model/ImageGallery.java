/*
 * Reads the screen size once at construction, installs pinch handling as the touch listener, and
 * feeds double taps through a GestureDetector in onTouchEvent.
 */
package com.mirito.yzrb.model;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 图片画廊: a gallery of zoomable pictures; double tap zooms in or back, two fingers pinch.
 */
public class ImageGallery extends Gallery {
	ZoomImageView currentView;
	float screenWidth;
	float screenHeight;
	private final GestureDetector doubleTapDetector;

	public ImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		doubleTapDetector = new GestureDetector(context, new DoubleTapListener(this));
		setOnTouchListener(new PinchZoomListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event first but its result is ignored, so the Gallery still
		// scrolls; if the pinch listener returns true, Android skips onTouchEvent for that event.
		doubleTapDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}

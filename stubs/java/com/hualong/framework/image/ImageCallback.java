package com.hualong.framework.image;

import android.graphics.drawable.Drawable;

/** Replacement of the framework's image callback (outside code): called on the main thread, drawable null when the load failed. */
public interface ImageCallback {
	void onImageLoaded(Drawable drawable, String key);
}

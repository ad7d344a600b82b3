/*
 * Only a BitmapDrawable yields a bitmap. Any other drawable returns null instead of being drawn
 * into a new bitmap.
 */
package com.mirito.yzrb.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
	/** The drawable's bitmap, or null when it has none. */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}
}

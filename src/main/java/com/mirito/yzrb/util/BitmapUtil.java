/*
 * Delegates saving to ImageDateUtils, which takes the folder as its first argument. A null folder
 * falls back to the framework's cache path.
 */
package com.mirito.yzrb.util;

import android.graphics.Bitmap;

import com.hualong.framework.FrameworkConfig;

/** Saves a picture to share. */
public class BitmapUtil {
	/** Writes the bitmap as fileName into dirPath, or the cache folder when dirPath is null; its path. */
	public static String saveBitmap(String fileName, Bitmap bitmap, String dirPath) {
		return ImageDateUtils.saveBitmap(dirPath != null ? dirPath : FrameworkConfig.getCachePath(), fileName, bitmap);
	}
}

package com.hualong.framework.util;

import android.content.Context;

/** Replacement of the framework's preference helper under its other name (outside code): one store, PreferenceUtils. */
public class PreferenceUtil {
	public static int getInt(Context context, String key, int defValue) {
		return PreferenceUtils.getInt(context, key, defValue);
	}

	public static String getString(Context context, String key) {
		return PreferenceUtils.getString(context, key);
	}

	public static void putString(Context context, String key, String value) {
		PreferenceUtils.putString(context, key, value);
	}

	public static void putInt(Context context, String key, int value) {
		PreferenceUtils.putInt(context, key, value);
	}
}

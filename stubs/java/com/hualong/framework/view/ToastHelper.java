package com.hualong.framework.view;

import android.widget.Toast;

import com.hualong.framework.FrameworkConfig;

/** Replacement of the framework's toast helper (outside code): a short toast in the app context. */
public class ToastHelper {
	public static void show(String text) {
		Toast.makeText(FrameworkConfig.getContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void show(int resId) {
		show(FrameworkConfig.getContext().getString(resId));
	}
}

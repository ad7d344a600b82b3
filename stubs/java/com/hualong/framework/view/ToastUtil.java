package com.hualong.framework.view;

/** Replacement of the framework's toast helper under another name (outside code): hands on to ToastHelper. */
public class ToastUtil {
	public static void show(String text) {
		ToastHelper.show(text);
	}

	public static void show(int resId) {
		ToastHelper.show(resId);
	}

	public static void showResource(int resId) {
		ToastHelper.show(resId);
	}
}

package com.hualong.framework.view;

/** Replacement of the framework's toast helper under another name (outside code): hands on to ToastHelper. */
public class Toaster {
	public static void show(String text) {
		ToastHelper.show(text);
	}
}

/*
 * Shows a titled alert with one OK button; since OK has no listener, tapping it just dismisses the
 * dialog.
 */
package com.mirito.yzrb.alipay;

import android.app.Activity;
import android.app.AlertDialog;

/** 提示对话框 */
public class DialogUtil {
	public static void showDialog(Activity activity, String title, String message, int iconResId) {
		new AlertDialog.Builder(activity).setIcon(iconResId).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}

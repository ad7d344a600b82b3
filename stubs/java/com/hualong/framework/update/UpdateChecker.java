package com.hualong.framework.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hualong.framework.http.HttpRequester;

/**
 * Replacement of the framework's update checker (outside code). The version file holds the newest
 * version name on its first line and where to get it on the second; a newer version than the
 * app's is offered in a dialog. With notifyLatest set, an up-to-date app says so.
 */
public class UpdateChecker {
	private final Context context;
	private final boolean notifyLatest;

	public UpdateChecker(Context context, boolean notifyLatest) {
		this.context = context;
		this.notifyLatest = notifyLatest;
	}

	public void check(final String url) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				String text = HttpRequester.getLastUpdateUrlString(url);
				if (text == null) {
					return;
				}
				final String[] lines = text.trim().split("\\s*\n\\s*");
				handler.post(new Runnable() {
					public void run() {
						offer(lines[0], lines.length > 1 ? lines[1] : null);
					}
				});
			}
		}.start();
	}

	void offer(String newest, final String downloadUrl) {
		String current;
		try {
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return;
		}
		if (compare(newest, current) > 0) {
			new AlertDialog.Builder(context).setTitle("发现新版本 " + newest).setMessage("当前版本 " + current + "，是否更新？")
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (downloadUrl != null) {
								context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
							}
						}
					}).setNegativeButton("以后再说", null).show();
		} else if (notifyLatest) {
			Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	/** Compares dotted version names number by number: "2.10" is newer than "2.9". */
	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = number(x, i) - number(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int number(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

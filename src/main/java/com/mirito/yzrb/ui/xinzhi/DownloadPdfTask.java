/*
 * Downloads one PDF in the background and opens it in an external reader. doInBackground saves the
 * encoded URL's content into activity.pdfDir under the name "yz" + fileKey + ".pdf". onPostExecute
 * dismisses the activity's progress dialog, then either toasts a failure or starts a viewer intent
 * for that same file.
 */
package com.mirito.yzrb.ui.xinzhi;

import android.content.Intent;
import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.ToastUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.net.HttpHelper;
import com.mirito.yzrb.util.UrlEncoder;

/**
 * 下载频道PDF并打开阅读
 */
class DownloadPdfTask extends AsyncTask<Void, Integer, Boolean> {
	final XinzhiActivity activity;
	private String url;
	private String fileKey;

	public DownloadPdfTask(XinzhiActivity activity, String url, String fileKey) {
		super();
		this.activity = activity;
		this.url = url;
		this.fileKey = fileKey;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean result = false;
		try {
			String encodedUrl = UrlEncoder.encodeUrlPort18009(url);
			// Any exception, including one from encoding, becomes a false result.
			result = HttpHelper.downloadFile(encodedUrl, activity.pdfDir, "yz" + fileKey + ".pdf");
		} catch (Exception e) {
			Logger.error("", e.getMessage(), e);
			result = false;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		if (!result) {
			ToastUtils.show(activity.getString(R.string.http_request_fail));
		} else {
			// The path is rebuilt from the same pdfDir and file name that were passed to
			// downloadFile.
			Intent i = activity.getPdfFileIntent(activity.pdfDir + "yz" + fileKey + ".pdf");
			try {
				// startActivity throws when no installed app handles the intent, and that case
				// becomes an install-a-reader toast.
				activity.startActivity(i);
			} catch (Exception e) {
				ToastUtils.show("请安装pdf阅读软件！");
			}
		}
	}
}

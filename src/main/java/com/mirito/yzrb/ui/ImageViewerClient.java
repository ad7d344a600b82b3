/*
 * Web view client for the image viewer whose only job is to hide the viewer's progress layout when
 * a page finishes loading.
 */
package com.mirito.yzrb.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Hides the progress once the image has loaded. */
class ImageViewerClient extends WebViewClient {
	final ImageViewer activity;

	ImageViewerClient(ImageViewer activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressLayout.setVisibility(View.GONE);
	}
}

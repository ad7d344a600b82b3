/*
 * Holds the quoted item given at construction and, on a tap, opens ShowPictureActivity with that
 * item's g() as the path.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.view.View;

/**
 * The quoted status's picture opens full size in the picture viewer.
 */
class DetailQuoteImageClickListener implements View.OnClickListener {

	final WeiboDetailActivity activity;
	private final com.b.a.a.b quoted;

	DetailQuoteImageClickListener(WeiboDetailActivity activity, com.b.a.a.b quoted) {
		this.activity = activity;
		this.quoted = quoted;
	}

	@Override
	public void onClick(View v) {
		// There is no fallback here: the path is quoted.g() as it stands, with the boolean extra
		// false, as for the main picture.
		activity.startActivity(new Intent(activity, ShowPictureActivity.class).putExtra("boolean", false).putExtra("path", quoted.g()));
	}
}

/*
 * Shows a list dialog of the article screen's share items and, when a row is picked, passes that
 * row's position to ArticleActivity.share.
 */
package com.mirito.yzrb.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Offers the share targets; the chosen row's index is the share type. */
class ArticleShareClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final ArticleActivity activity;

	ArticleShareClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The labels follow the order of shareItems, so a row's index equals its item's index:
		// picking the third row calls share(2).
		String[] labels = new String[activity.shareItems.length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = activity.getString(activity.shareItems[i].titleRes);
		}
		new AlertDialog.Builder(activity).setItems(labels, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.share(which);
	}
}

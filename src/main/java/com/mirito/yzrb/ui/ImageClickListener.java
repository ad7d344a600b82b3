/*
 * One listener per picture, each keeping the index of the picture it belongs to.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.view.View;

/** Opens the article's pictures large, at the tapped one. */
class ImageClickListener implements View.OnClickListener {
	final ArticleActivity activity;
	private final int index;

	ImageClickListener(ArticleActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShowPictureActivity.class);
		// The picture list is read from the current article at tap time; picture_position carries
		// this picture's index.
		intent.putExtra("paper_img_list", activity.currentArticle.getImageUrl());
		intent.putExtra("picture_position", index);
		activity.startActivity(intent);
	}
}

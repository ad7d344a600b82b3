/*
 * Shared by several views of the status detail screen. Only the replies button and the comment
 * icon act on a click, opening WeiboCommentActivity for the status.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.view.View;

import com.mirito.yzrb.R;

/**
 * The replies button and the comment icon open the status's comments.
 */
class DetailClickListener implements View.OnClickListener {

	final WeiboDetailActivity activity;

	DetailClickListener(WeiboDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wb_replies_btn || v.getId() == R.id.comment_icon) {
			// The status id travels as the STATUS_ID extra; clicks on any other view do nothing.
			activity.startActivity(new Intent(activity, WeiboCommentActivity.class).putExtra("STATUS_ID", activity.weibo.getId()));
		}
	}
}

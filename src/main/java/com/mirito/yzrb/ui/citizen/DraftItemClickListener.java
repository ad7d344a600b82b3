/*
 * Item click listener on the draft list that starts PublishActivity for result, passing the tapped
 * row's adapter position as "draft_index" so that draft is the one opened.
 */
package com.mirito.yzrb.ui.citizen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap reopens the draft in publishing (request 0: the list is read again when it returns).
 */
class DraftItemClickListener implements AdapterView.OnItemClickListener {

	final DraftListActivity activity;

	DraftItemClickListener(DraftListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, PublishActivity.class);
		intent.putExtra("draft_index", position);
		activity.startActivityForResult(intent, 0);
	}
}

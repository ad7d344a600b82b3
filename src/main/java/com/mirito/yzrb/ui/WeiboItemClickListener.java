/*
 * Item click listener on the timeline list that passes the tapped row's item to
 * WeiboDetailActivity under "STATUS".
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap opens the status.
 */
class WeiboItemClickListener implements AdapterView.OnItemClickListener {

	final WeiboActivity activity;

	WeiboItemClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		com.b.a.a.b status = (com.b.a.a.b) parent.getItemAtPosition(position);
		// A null item opens nothing.
		if (status != null) {
			activity.startActivity(new Intent(activity, WeiboDetailActivity.class).putExtra("STATUS", status));
		}
	}
}

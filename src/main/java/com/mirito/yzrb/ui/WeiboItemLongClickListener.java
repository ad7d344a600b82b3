/*
 * Long click listener on the timeline list that shows a choice dialog for the pressed item and
 * opens either its detail or its comments.
 */
package com.mirito.yzrb.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirito.yzrb.R;

/**
 * A long press offers the operations of R.array.operation_list: open the status, or its comments.
 */
class WeiboItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final WeiboActivity activity;

	WeiboItemLongClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final com.b.a.a.b status = (com.b.a.a.b) parent.getItemAtPosition(position);
		if (status == null) {
			// False leaves a null row to the list's default long-press handling.
			return false;
		}
		new AlertDialog.Builder(activity).setItems(R.array.operation_list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Choice 0 sends the whole item as "STATUS"; any other choice sends only its id as
				// "STATUS_ID".
				activity.startActivity(which == 0 ? new Intent(activity, WeiboDetailActivity.class).putExtra("STATUS", status)
						: new Intent(activity, WeiboCommentActivity.class).putExtra("STATUS_ID", status.getId()));
			}
		}).show();
		// True consumes the press, so no item click follows.
		return true;
	}
}

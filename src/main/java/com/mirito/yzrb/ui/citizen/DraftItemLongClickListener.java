/*
 * Long click listener on the draft list that offers a delete choice; deleting removes the draft
 * from the in-memory list, saves the whole list to the cache and redraws.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.util.FileCacheUtils;
import com.mirito.yzrb.R;

import java.io.Serializable;

/**
 * A long press offers to delete the draft; deleting rewrites "file_draft".
 */
class DraftItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final DraftListActivity activity;

	DraftItemLongClickListener(DraftListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		new AlertDialog.Builder(activity).setItems(R.array.dialog_delete_draft, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only choice 0 deletes; any other choice just closes the dialog.
				if (which == 0) {
					activity.drafts.remove(position);
					// The list is cast to Serializable, so drafts must be a serializable list type
					// for the write to run.
					FileCacheUtils.writeObject(activity, "file_draft", (Serializable) activity.drafts);
					activity.refreshList();
				}
			}
		}).show();
		// True consumes the press, so no tap reopens the draft after it.
		return true;
	}
}

/*
 * Lists saved drafts read from the file cache under "file_draft", switching between the list and
 * an empty-state image. Drafts are read in onCreate and read again when a request-code-0 activity
 * returns RESULT_OK, and refreshList rebinds the view each time. Click and long-click handling is
 * in listener classes constructed with this activity.
 */
package com.mirito.yzrb.ui.citizen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.FileCacheUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.BaseActivity;

import java.util.List;

public class DraftListActivity extends BaseActivity {
	List drafts;
	private DraftListAdapter adapter;
	private LinearLayout contentLayout;
	private ImageView emptyView;
	private ListView listView;
	AdapterView.OnItemClickListener itemClickListener = new DraftItemClickListener(this);
	AdapterView.OnItemLongClickListener itemLongClickListener = new DraftItemLongClickListener(this);

	private void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		emptyView = (ImageView) findViewById(R.id.empty);
		adapter = new DraftListAdapter(this, this);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
	}

	/**
	 * For a null or empty list the adapter is left untouched, so stale rows stay bound but hidden
	 * behind the empty image.
	 */
	final void refreshList() {
		if (drafts == null || drafts.size() == 0) {
			contentLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			adapter.setData(drafts);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(tag, "MainActivity onActivityResult");
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				// The list is re-read from the cache rather than taken from the result intent; the
				// cached object must be a List.
				drafts = (List) FileCacheUtils.readObject(this, "file_draft");
				refreshList();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draft_list);
		setTitle(R.string.my_drafts);
		// Drafts are loaded before initViews, and initViews runs before refreshList, because
		// refreshList needs both the data and the adapter.
		drafts = (List) FileCacheUtils.readObject(this, "file_draft");
		initViews();
		refreshList();
	}

}

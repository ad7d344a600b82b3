/*
 * Feeds the draft list: setData hands it a list of Article drafts, getCount and getItem read from
 * that list, and getView fills a reused or newly inflated draft_list_item row with the draft's
 * summary and its publish time.
 */
package com.mirito.yzrb.ui.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.Article;

import java.util.List;

/**
 * The draft rows: text and the time it was kept.
 */
class DraftListAdapter extends BaseAdapter {

	final DraftListActivity activity;
	private final Context context;
	/**
	 * Null until setData is called, and getCount reports zero rows until then, so the list shows
	 * nothing.
	 */
	private List drafts;

	DraftListAdapter(DraftListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	void setData(List drafts) {
		this.drafts = drafts;
	}

	@Override
	public int getCount() {
		return drafts != null ? drafts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return drafts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.draft_list_item, parent, false);
		}
		// Rows are reused, so both texts are set on every call to overwrite the values of the
		// draft the row showed before.
		Article draft = (Article) getItem(position);
		((TextView) view.findViewById(R.id.draft_content)).setText(draft.getSummary());
		((TextView) view.findViewById(R.id.draft_time)).setText(draft.getPublishTime());
		return view;
	}
}

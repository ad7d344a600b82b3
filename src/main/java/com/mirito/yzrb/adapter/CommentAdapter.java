/*
 * Binds a fixed list of com.b.a.a.b items into weibo_item rows, reusing recycled row views and
 * reading the name, time and text from each item on every bind.
 */
package com.mirito.yzrb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.List;

/**
 * A Weibo status's comments: author, time and text.
 */
public class CommentAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Stored as given, not copied; it must be non-null because getCount calls size on it directly.
	 */
	private final List comments;

	public CommentAdapter(Context context, List comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.weibo_item, parent, false);
		}
		// Every item must be com.b.a.a.b. When i() returns null the name is set to empty text, so
		// a recycled row never keeps an old name.
		com.b.a.a.b comment = (com.b.a.a.b) getItem(position);
		((TextView) view.findViewById(R.id.wb_item_name)).setText(comment.i() != null ? comment.i().a() : "");
		((TextView) view.findViewById(R.id.wb_item_time)).setText(ImageDateUtils.formatDate(comment.a()));
		((TextView) view.findViewById(R.id.wb_item_content)).setText(comment.c());
		// These rows never use the layout's picture slot, so it is hidden on every bind.
		view.findViewById(R.id.wb_item_image).setVisibility(View.GONE);
		return view;
	}
}

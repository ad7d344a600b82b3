package com.mirito.yzrb.ui.xinzhi;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * a view holder used by ListView for recycling.
 */
class ViewHolder {
	/**
	 * Stored in the row's tag, so reused rows skip findViewById.
	 */
	public ImageView icon;
	public TextView title;
	
	final NewsAdapter adapter;

	ViewHolder(NewsAdapter newsAdapter) {
		adapter = newsAdapter;
	}
}

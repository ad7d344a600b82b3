/*
 * Holds the views of one ArticleAdapter row for reuse when the row is recycled.
 */
package com.mirito.yzrb.ui.fm;

import android.widget.TextView;

class ArticleViewHolder {
	
	final ArticleAdapter adapter;

	TextView titleView;
	TextView dateView;
	TextView subtitleView;
	TextView summaryView;
	TextView countView;
	
	
	ArticleViewHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}
}

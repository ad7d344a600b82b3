/*
 * Holds the views of one child article row so ExpandableArticleAdapter can reuse them on recycled
 * rows.
 */
package com.mirito.yzrb.ui.fm;

import android.widget.TextView;

class ArticleChildHolder {
	
	final ExpandableArticleAdapter adapter;

	TextView titleView;
	TextView dateView;
	TextView subtitleView;
	TextView summaryView;
	TextView countView;
	
	ArticleChildHolder(ExpandableArticleAdapter adapter) {
		this.adapter = adapter;
	}
	
}

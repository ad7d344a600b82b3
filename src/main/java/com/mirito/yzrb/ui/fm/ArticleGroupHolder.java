/*
 * Holds the text view of one group heading so recycled group rows can reuse it.
 */
package com.mirito.yzrb.ui.fm;

import android.widget.TextView;

class ArticleGroupHolder {

	final ExpandableArticleAdapter adapter;

	TextView nameView;
	
	ArticleGroupHolder(ExpandableArticleAdapter adapter) {
		this.adapter =  adapter;
	}
}

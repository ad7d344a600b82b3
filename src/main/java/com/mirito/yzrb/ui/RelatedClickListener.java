/*
 * Click handler for one related row: it opens ArticleActivity on a one-item list holding that
 * row's article, keeping the current category and passing the row's name. Rows with no article
 * ignore taps.
 */
package com.mirito.yzrb.ui;

import android.view.View;

import com.mirito.yzrb.model2.Section;

import java.util.ArrayList;
import java.util.List;

/** Opens the article of a related row. */
class RelatedClickListener implements View.OnClickListener {
	final ArticleActivity activity;
	private final int index;
	private final Section item;

	RelatedClickListener(ArticleActivity activity, int index, Section item) {
		this.activity = activity;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.getArticle() != null) {
			List articles = new ArrayList();
			articles.add(item.getArticle());
			ArticleActivity.start(activity, articles, 0, activity.category, item.getName());
		}
	}
}

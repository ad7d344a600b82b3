/*
 * Fetches related news for the current article off the main thread and hands the list to the
 * article screen, which draws the rows.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;

import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.parser.ApiException;

import java.util.List;

/** Fills the related rows under the article. */
class LoadRelatedTask extends AsyncTask<Void, Void, List> {
	final ArticleActivity activity;
	private final String articleId;

	LoadRelatedTask(ArticleActivity activity) {
		this.activity = activity;
		// The id is read here, on the main thread, from the article that is current when the task
		// is made; the server is asked with the article's encoded content.
		this.articleId = activity.currentArticle.getEncodedContent();
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return NewsApi.getRelatedNews(articleId);
		} catch (ApiException e) {
			// An API failure gives null, and fillRelatedItems is still called with it.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List related) {
		activity.relatedItems = related;
		activity.fillRelatedItems();
	}
}

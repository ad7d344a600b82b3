/*
 * Background task behind both the first load and each pull to refresh of ArticleActivity: it shows
 * the loading bar, optionally reports the view to the server, reads the article body and puts it
 * into the web view.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.model2.ArticleBody;

/**
 * Loads the article body into the web view; with record set it also counts the reading on the
 * server. It ends a pull to refresh.
 */
class RecordViewTask extends AsyncTask<Void, Void, String> {
	final ArticleActivity activity;
	private final boolean record;
	private final ArticleBody article;

	RecordViewTask(ArticleActivity activity, boolean record) {
		this.activity = activity;
		this.record = record;
		// The article is captured when the task is made, so a later change of currentArticle does
		// not affect this run.
		this.article = activity.currentArticle;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			if (record) {
				// The view is recorded before the body is read; if recording throws, the body is
				// lost too and an empty page is shown.
				NewsApi.recordView(article.getEncodedContent());
			}
			return article.getContent();
		} catch (Exception e) {
			Logger.error(activity.TAG, e.getMessage(), e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		activity.loadingBar.setVisibility(View.GONE);
		// Both run whether or not loading worked, so a failed refresh still ends the pull.
		activity.scrollView.onRefreshComplete();
		activity.webView.loadDataWithBaseURL(null, body != null ? body : "", "text/html", "utf-8", null);
	}
}

/*
 * Background task that asks NewsApi for an article's read count and writes it into the footer of
 * ArticleActivity.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;

import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsApi;
import com.mirito.yzrb.model2.AdInfo;
import com.mirito.yzrb.parser.ApiException;

/** Shows how often the article was read, under the body. */
class ReadCountTask extends AsyncTask<Void, Void, AdInfo> {
	final ArticleActivity activity;
	private final String articleId;

	ReadCountTask(ArticleActivity activity, String articleId) {
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected AdInfo doInBackground(Void... params) {
		try {
			return NewsApi.getReadCount(articleId);
		} catch (ApiException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(AdInfo count) {
		// The count arrives in the AdInfo's url field; it is trimmed and put into the read_count
		// string. A failed call or a null field leaves the footer unchanged.
		if (count != null && count.getUrl() != null) {
			activity.footerText.setText(activity.getString(R.string.read_count, count.getUrl().trim()));
		}
	}
}

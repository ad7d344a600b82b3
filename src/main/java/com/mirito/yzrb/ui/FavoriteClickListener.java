/*
 * On each click, reads the current state through isFavorite and sends the opposite request off the
 * main thread. Only when the server answers with success does it call showFavorite and show a
 * toast. Subclasses change where the state lives by overriding those two hooks.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.view.ToastHelper;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsApi;

/**
 * 收藏: adds the article to the user's favourites on the server, or removes it when it is in them;
 * the button shows the new state once the server has answered.
 */
class FavoriteClickListener implements View.OnClickListener {
	final ArticleActivity activity;

	FavoriteClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	boolean isFavorite() {
		// The article screen's own flag; CollectClickListener reads collectState instead.
		return activity.favorited;
	}

	void showFavorite(boolean favorite) {
		if (favorite) {
			activity.markFavorite();
		} else {
			activity.unmarkFavorite();
		}
	}

	@Override
	public void onClick(View v) {
		// Decided at the moment of the tap: not a favourite means add, a favourite means remove.
		final boolean add = !isFavorite();
		// Read on the main thread at click time, so the request concerns the article shown then.
		final String id = activity.currentArticle.getEncodedContent();
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return add ? NewsApi.addFavorite(id) : NewsApi.removeFavorite(id);
			}

			@Override
			protected void onPostExecute(Boolean done) {
				// On failure, both the state and the button are left as they were.
				if (!done) {
					ToastHelper.show(R.string.request_failed);
					return;
				}
				showFavorite(add);
				ToastHelper.show(add ? "文章收藏成功!" : "文章已从收藏列表中删除!");
			}
		}.execute();
	}
}

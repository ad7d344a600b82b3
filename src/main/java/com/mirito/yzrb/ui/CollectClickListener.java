/*
 * Reuses the server request of FavoriteClickListener, but keeps the state in the activity's
 * collectState and shows it by swapping the button icon.
 */
package com.mirito.yzrb.ui;

import com.mirito.yzrb.R;

/** The collect button: the favourite toggle, shown by the button's icon. */
class CollectClickListener extends FavoriteClickListener {

	CollectClickListener(ArticleActivity activity) {
		super(activity);
	}

	@Override
	boolean isFavorite() {
		// 1 means collected; any other value counts as not collected, so a click then adds the
		// article.
		return activity.collectState == 1;
	}

	@Override
	void showFavorite(boolean favorite) {
		// Starting from 0, a successful add sets 1 and shows the pressed icon.
		activity.collectState = favorite ? 1 : 0;
		activity.collectButton.setImageResource(favorite ? R.drawable.ic_favorite_pressed : R.drawable.ic_favorite_normal);
	}
}

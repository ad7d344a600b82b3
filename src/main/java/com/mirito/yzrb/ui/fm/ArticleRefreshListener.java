/*
 * Pull-to-refresh handler. With network, it reloads all articles from scratch. Without network, it
 * only ends the pull animation so the list does not stay in the refreshing state. Exceptions are
 * logged.
 */
package com.mirito.yzrb.ui.fm;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.OnExpandListRefreshListener;
import com.mirito.yzrb.MyApplication;

class ArticleRefreshListener implements OnExpandListRefreshListener {

	final ArticleListFragment fragment;

	ArticleRefreshListener(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		try {
			if (MyApplication.isNetworkAvailable()) {
				fragment.loadArticles("", true);
			} else {
				fragment.listView.onRefreshComplete();
			}
		} catch (Exception e) {
			Logger.error(fragment.tag, e.getMessage(), e);
		}
	}

}

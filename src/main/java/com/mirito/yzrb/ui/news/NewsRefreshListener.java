/*
 * Handles a pull-to-refresh gesture on the news list by restarting the load from the cached
 * last-update date.
 */
package com.mirito.yzrb.ui.news;

import com.hualong.framework.view.OnRefreshListener;
import com.mirito.yzrb.MyApplication;

class NewsRefreshListener implements OnRefreshListener {
    final NewsListFragment fragment;

    NewsRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Without network the spinner is closed at once, since no load would end it.
        if (MyApplication.isNetworkAvailable()) {
            fragment.needsReload = false;
            fragment.requestNews();
        } else {
            fragment.newsList.onRefreshComplete();
        }
    }
}

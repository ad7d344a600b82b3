package com.mirito.yzrb.ui.news;

import com.hualong.framework.view.OnRefreshListener;
import com.mirito.yzrb.MyApplication;

class NewsRefreshListener implements OnRefreshListener {
    final NewsListFragment outer;

    NewsRefreshListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        if (MyApplication.isNetworkAvailable()) {
            outer.needsReload = false;
            outer.requestNews();
        } else {
            outer.newsList.onRefreshComplete();
        }
    }
}

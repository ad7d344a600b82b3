package com.mirito.yzrb.ui.news;

import android.support.v4.view.bm;

class NewsPageChangeListener implements bm {
    final NewsListFragment outer;

    NewsPageChangeListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void a(int position) {
        outer.pageIndicator.setCurrentPosition(position);
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void b(int state) {
    }
}

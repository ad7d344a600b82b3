package com.mirito.yzrb.ui.news;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsListFragment outer;

    NewsPageChangeListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onPageSelected(int position) {
        outer.pageIndicator.setCurrentPosition(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Keeps the banner's page indicator in step with the pager's selected page; scroll events are
 * ignored.
 */
package com.mirito.yzrb.ui.news;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsListFragment fragment;

    NewsPageChangeListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pageIndicator.setCurrentPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

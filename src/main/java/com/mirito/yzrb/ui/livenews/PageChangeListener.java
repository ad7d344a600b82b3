/*
 * Keeps the banner's page indicator in step with the pager by passing each newly selected position
 * to the fragment's indexer. Scroll progress and scroll state changes are ignored.
 */
package com.mirito.yzrb.ui.livenews;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final LiveNewsFragment fragment;

    PageChangeListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.indexer.setCurrentPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}

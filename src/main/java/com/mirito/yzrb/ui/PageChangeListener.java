/*
 * Pager listener on MainActivity that moves the page indicator whenever a page is selected; scroll
 * progress and scroll state changes are ignored.
 */
package com.mirito.yzrb.ui;

import android.support.v4.view.ViewPager;

/** Keeps the home dots on the shown page. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.indexer.setCurrentPosition(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

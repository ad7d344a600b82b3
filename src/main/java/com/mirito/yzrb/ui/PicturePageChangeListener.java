/*
 * Pager listener for ShowPictureActivity that records the selected position, which
 * PictureClickListener relies on, and rewrites the page counter.
 */
package com.mirito.yzrb.ui;

import android.support.v4.view.ViewPager;

/** Keeps the "k / n" indicator on the shown picture. */
class PicturePageChangeListener implements ViewPager.OnPageChangeListener {
	final ShowPictureActivity activity;

	PicturePageChangeListener(ShowPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		// The position counts from zero, so the third of five pictures shows "3 / 5".
		activity.pageIndicator.setText((position + 1) + " / " + activity.pictureUrls.size());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

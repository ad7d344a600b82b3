/*
 * Opens the article viewer over the whole banner story list when a banner page is tapped.
 */
package com.mirito.yzrb.ui.news;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ui.ArticleActivity;

import java.util.List;

class NewsBannerListener implements BannerItemClickCallback {
    final NewsListFragment fragment;

    NewsBannerListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, List items) {
        try {
            // Uses the pager's current page instead of the callback's position argument, so the
            // article opened is the one on screen; any failure is only logged.
            int currentItem = fragment.topBannerPager.getCurrentItem();
            ArticleActivity.start(fragment.getActivity(), fragment.topNewsList, currentItem, fragment.category.getCode(), fragment.category.getLabel());
        } catch (Exception e) {
            Logger.error(fragment.TAG, "", e);
        }
    }
}

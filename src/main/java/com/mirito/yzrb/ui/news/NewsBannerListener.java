package com.mirito.yzrb.ui.news;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ui.ArticleActivity;

import java.util.List;

class NewsBannerListener implements BannerItemClickCallback {
    final NewsListFragment outer;

    NewsBannerListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(int position, List items) {
        try {
            int currentItem = outer.topBannerPager.getCurrentItem();
            ArticleActivity.start(outer.getActivity(), outer.topNewsList, currentItem, outer.category.getCode(), outer.category.getLabel());
        } catch (Exception e) {
            Logger.error(outer.TAG, "", e);
        }
    }
}

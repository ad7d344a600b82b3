package com.mirito.yzrb.ui.news;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ui.ArticleActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment outer;

    NewsItemClickListener(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ArticleActivity.start(outer.getActivity(), outer.gridAdapter.getItems(), position, outer.category.getCode(), outer.category.getLabel());
        } catch (Exception e) {
            Logger.error(outer.TAG, e.getMessage(), e);
        }
    }
};

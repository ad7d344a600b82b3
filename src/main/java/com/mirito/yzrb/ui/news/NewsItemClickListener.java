/*
 * Opens the article viewer from the audio grid, using the grid adapter's current item list and the
 * tapped position.
 */
package com.mirito.yzrb.ui.news;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ui.ArticleActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Any exception is logged and the tap is otherwise ignored.
            ArticleActivity.start(fragment.getActivity(), fragment.gridAdapter.getItems(), position, fragment.category.getCode(), fragment.category.getLabel());
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage(), e);
        }
    }
}

/*
 * Requests the page after the current list, with loading false so the page task appends its result
 * rather than replacing the list.
 */
package com.mirito.yzrb.ui.livenews;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final LiveNewsFragment fragment;

    LoadMoreClickListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loading = false;
        int page = fragment.getNextPage(fragment.newsItems);
        fragment.loadPage(page, fragment.category.getCode());
    }

}

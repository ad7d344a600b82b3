/*
 * On pull-to-refresh, reloads page 0 with loading true so the result replaces the list, then calls
 * the fragment's refresh.
 */
package com.mirito.yzrb.ui.livenews;

import com.hualong.framework.view.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final LiveNewsFragment fragment;

    RefreshListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loading = true;
        fragment.loadPage(0, fragment.category.getCode());
        fragment.refresh();
    }

}

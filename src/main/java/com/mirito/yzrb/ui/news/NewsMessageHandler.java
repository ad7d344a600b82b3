/*
 * Applies NewsLoadRunnable's progress on the UI thread, where the fragment's views and adapters
 * may be touched. It toggles the fragment's loading flag, pushes the cached group list into the
 * expandable adapter, expands groups as their items arrive, and on completion prunes empty groups,
 * records the date and notifies the host activity.
 */
package com.mirito.yzrb.ui.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hualong.framework.view.ToastUtils;

import java.util.List;

class NewsMessageHandler extends Handler {
    /**
     * Codes must match what NewsLoadRunnable sends; any other code passes through the switch with
     * no effect.
     */
    static final int MSG_UPDATE_LIST = 1;
    static final int MSG_UPDATE_CHILD = 2;
    static final int MSG_UPDATE_DATE = 3;
    static final int MSG_ERROR = 4;
    static final int MSG_LOADING = 100;
    static final int MSG_LOAD_END = 200;

    final NewsListFragment fragment;

    NewsMessageHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_LOAD_END:
                // Clearing loading lets startLoading accept the next request.
                fragment.loading = false;
                break;
            case MSG_LOADING:
                fragment.loading = true;
                fragment.dateButton.setText("");
                break;
            case MSG_ERROR:
                ToastUtils.show("");
                // Ends the pull-to-refresh spinner and puts back the label of the last loaded
                // date, if there is one.
                fragment.newsList.onRefreshComplete();
                fragment.refreshDateView();
                break;
            case MSG_UPDATE_LIST:
                fragment.emptyView.setVisibility(View.GONE);
                // The groups have no items yet; rows fill in as each MSG_UPDATE_CHILD arrives.
                List list = NewsCache.getCachedList(fragment.category.getCode());
                fragment.groupAdapter.setGroups(list);
                fragment.groupAdapter.notifyDataSetChanged();
                break;
            case MSG_UPDATE_CHILD:
                fragment.groupAdapter.notifyDataSetChanged();
                int index = msg.arg1;
                // arg1 is the group's index in the list given at MSG_UPDATE_LIST.
                fragment.newsList.expandGroup(index);
                break;
            case MSG_UPDATE_DATE:
                List groups = NewsCache.getCachedList(fragment.category.getCode());
                // Pruning happens only here, after all groups are fetched, so the indices used by
                // MSG_UPDATE_CHILD stay valid during the load.
                fragment.removeEmptyGroups(groups);
                fragment.groupAdapter.setGroups(groups);
                fragment.groupAdapter.notifyDataSetChanged();
                fragment.newsList.onRefreshComplete();
                fragment.selectedDate = (String) msg.obj;
                // Saves the date as the category's last update, which requestNews reads for the
                // next load.
                NewsCache.storeLastUpdate(fragment.getActivity(), fragment.category.getCode(), fragment.selectedDate);
                fragment.newsHost.onTypeChanged(fragment.category);
                fragment.refreshDateView();
                break;
        }
    }
}

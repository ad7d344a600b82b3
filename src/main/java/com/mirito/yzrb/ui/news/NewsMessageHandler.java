package com.mirito.yzrb.ui.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hualong.framework.view.ToastUtils;

import java.util.List;

class NewsMessageHandler extends Handler {
    static final int MSG_UPDATE_LIST = 1;
    static final int MSG_UPDATE_CHILD = 2;
    static final int MSG_UPDATE_DATE = 3;
    static final int MSG_ERROR = 4;
    static final int MSG_LOADING = 100;
    static final int MSG_LOAD_END = 200;

    final NewsListFragment outer;

    NewsMessageHandler(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_LOAD_END:
                outer.loading = false;
                break;
            case MSG_LOADING:
                outer.loading = true;
                outer.dateButton.setText("");
                break;
            case MSG_ERROR:
                ToastUtils.show("");
                outer.newsList.onRefreshComplete();
                outer.refreshDateView();
                break;
            case MSG_UPDATE_LIST:
                outer.emptyView.setVisibility(View.GONE);
                List list = NewsCache.getCachedList(outer.category.getCode());
                outer.groupAdapter.setGroups(list);
                outer.groupAdapter.notifyDataSetChanged();
                break;
            case MSG_UPDATE_CHILD:
                outer.groupAdapter.notifyDataSetChanged();
                int index = msg.arg1;
                outer.newsList.expandGroup(index);
                break;
            case MSG_UPDATE_DATE:
                List data = NewsCache.getCachedList(outer.category.getCode());
                outer.removeEmptyGroups(data);
                outer.groupAdapter.setGroups(data);
                outer.groupAdapter.notifyDataSetChanged();
                outer.newsList.onRefreshComplete();
                outer.selectedDate = (String) msg.obj;
                NewsCache.storeLastUpdate(outer.getActivity(), outer.category.getCode(), outer.selectedDate);
                outer.newsHost.onTypeChanged(outer.category);
                outer.refreshDateView();
                break;
        }
    }
};

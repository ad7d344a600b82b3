/*
 * On pull-to-refresh, starts a new TopicLoadTask for the activity, since an AsyncTask instance can
 * run only once.
 */
package com.mirito.yzrb.ui.livenews;

import com.hualong.framework.view.OnRefreshListener;

class TopicRetryListener implements OnRefreshListener {

    final TopicActivity activity;

    TopicRetryListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new TopicLoadTask(activity).execute();
    }

}

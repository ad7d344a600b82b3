/*
 * Loads a topic by the activity's topicId in the background and shows the empty view until it
 * finishes. On success it stores the topic on the activity and feeds its items to the list
 * adapter. If the topic has a name, that name is loaded as the banner image through
 * TopicBannerCallback; otherwise the header image is hidden. On failure it only shows a toast.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.hualong.framework.view.Toaster;
import com.mirito.yzrb.api.NewsRepository;
import com.mirito.yzrb.model2.NamedList;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.util.UrlEncoder;

class TopicLoadTask extends AsyncTask<Void, Void, NamedList> {

    final TopicActivity activity;

    TopicLoadTask(TopicActivity activity) {
        this.activity = activity;
    }

    protected NamedList fetchTopic(Void... params) {
        NamedList result = null;
        try {
            result = NewsRepository.getTopic(activity.topicId);
        } catch (ApiException e) {
            // Only ApiException is caught here, and it yields null.
            Logger.error("TopicActivity", e.getMessage(), e);
        }
        return result;
    }

    protected void showTopic(NamedList result) {
        activity.emptyView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        // Ends the pull-to-refresh whether or not the load succeeded.
        activity.listView.onRefreshComplete();
        if (result != null) {
            // TopicItemClickListener indexes activity.topic, so it must match the items given to
            // the adapter.
            activity.topic = result;
            activity.adapter.setItems(activity.topic.getItems());
            activity.adapter.notifyDataSetChanged();

            if (activity.topic.getName() != null) {
                // The topic name serves as the image key and, once encoded, as the image URL.
                String key = activity.topic.getName();
                String url = UrlEncoder.encodeUrlPort18009(key);
                ImageLoader.load(key, url, new TopicBannerCallback(this));
            } else {
                activity.headerImage.setVisibility(View.GONE);
            }
        } else {
            Toaster.show("获取专题内容失败！");
        }
    }

    @Override
    protected void onPreExecute() {
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(NamedList result) {
        showTopic(result);
    }

    @Override
    protected NamedList doInBackground(Void... params) {
        return fetchTopic(params);
    }

}

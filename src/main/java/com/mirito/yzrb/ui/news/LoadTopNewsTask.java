/*
 * Loads the category's banner stories for a date in the background, then on the UI thread either
 * fills the banner pager and its page indicator or hides the banner. It writes the shared
 * topNewsList field, which NewsBannerListener later reads when a banner page is tapped.
 */
package com.mirito.yzrb.ui.news;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;

import java.util.List;

class LoadTopNewsTask extends AsyncTask<Void, Void, List> {
    final NewsListFragment fragment;

    private String categoryId;
    private String date;

    public LoadTopNewsTask(NewsListFragment fragment, String categoryId, String date) {
        super();
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.date = date;
    }

    @Override
    protected List doInBackground(Void... params) {
        List top = null;
        try {
            top = NewsApi.getTopNews(categoryId, date);
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage(), e);
        }
        return top;
    }

    @Override
    protected void onPostExecute(List result) {
        // A failed request (null) and an empty list both hide the banner rather than showing an
        // empty pager.
        if (result != null && result.size() > 0) {
            fragment.topNewsList = result;
            fragment.topBannerView.setVisibility(View.VISIBLE);
            fragment.topBannerAdapter.setItems(fragment.topNewsList);
            fragment.topBannerAdapter.notifyDataSetChanged();
            // Resets the indicator to one dot per story with the first one current, matching the
            // refilled pager.
            fragment.pageIndicator.setup(fragment.topNewsList.size(), 0);
        } else {
            fragment.topBannerView.setVisibility(View.GONE);
        }
    }

}

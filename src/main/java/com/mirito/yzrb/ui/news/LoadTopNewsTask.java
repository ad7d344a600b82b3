package com.mirito.yzrb.ui.news;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;

import java.util.List;

class LoadTopNewsTask extends AsyncTask<Void, Void, List> {
    final NewsListFragment outer;

    private String categoryId;
    private String date;

    public LoadTopNewsTask(NewsListFragment outer, String categoryId, String date) {
        super();
        this.outer = outer;
        this.categoryId = categoryId;
        this.date = date;
    }

    @Override
    protected List doInBackground(Void... params) {
        List top = null;
        try {
            top = NewsApi.getTopNews(categoryId, date);
        } catch (Exception e) {
            Logger.error(outer.TAG, e.getMessage(), e);
        }
        return top;
    }

    @Override
    protected void onPostExecute(List result) {
        if (result != null && result.size() > 0) {
            outer.topNewsList = result;
            outer.topBannerView.setVisibility(View.VISIBLE);
            outer.topBannerAdapter.setItems(outer.topNewsList);
            outer.topBannerAdapter.notifyDataSetChanged();
            outer.pageIndicator.setup(outer.topNewsList.size(), 0);
        } else {
            outer.topBannerView.setVisibility(View.GONE);
        }
    }

}

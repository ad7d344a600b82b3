package com.mirito.yzrb.ui.news;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;

import java.util.HashMap;

public class LoadNewsCountTask extends AsyncTask<String, Void, HashMap> {
    final NewsListFragment outer;

    private String categoryId;
    private String date;

    public LoadNewsCountTask(NewsListFragment outer, String category, String date) {
        super();
        this.outer = outer;
        this.categoryId = category;
        this.date = date;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected HashMap doInBackground(String... params) {
        HashMap countMap = null;
        try {
            countMap = NewsApi.getNewsCounts(categoryId, date);
        } catch (Exception e) {
            Logger.error(outer.TAG, "news counts", e);
        }
        return countMap;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onPostExecute(HashMap result) {
        super.onPostExecute(result);
        if (result != null) {
            if (outer.groupAdapter != null) {
                outer.groupAdapter.setSubItemCounts(result);
                outer.groupAdapter.notifyDataSetChanged();
            }
        }
    }
}

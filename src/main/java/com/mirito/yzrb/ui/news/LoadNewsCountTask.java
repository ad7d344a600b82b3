/*
 * Fetches per-group article counts for one category and date off the UI thread, then hands the map
 * to the fragment's expandable adapter and redraws the list. A failed request is logged and yields
 * null, which leaves the adapter's counts as they were.
 */
package com.mirito.yzrb.ui.news;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.NewsApi;

import java.util.HashMap;

public class LoadNewsCountTask extends AsyncTask<String, Void, HashMap> {
    final NewsListFragment fragment;

    private String categoryId;
    private String date;

    public LoadNewsCountTask(NewsListFragment fragment, String categoryId, String date) {
        super();
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.date = date;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected HashMap doInBackground(String... params) {
        HashMap countMap = null;
        try {
            countMap = NewsApi.getNewsCounts(categoryId, date);
        } catch (Exception e) {
            Logger.error(fragment.TAG, "news counts", e);
        }
        return countMap;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onPostExecute(HashMap result) {
        super.onPostExecute(result);
        // A null result means the request threw in doInBackground; the counts already on screen
        // stay.
        if (result != null) {
            // Guards against the adapter not having been created yet.
            if (fragment.groupAdapter != null) {
                fragment.groupAdapter.setSubItemCounts(result);
                fragment.groupAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Loads one page of a category's news list in the background and merges it into the fragment's
 * list, choosing by the fragment's loading flag: a refresh replaces newsItems, while a load-more
 * appends to them. Before the request the load-more button gives way to a progress bar. Afterwards
 * the footer, list and button are restored, the pull-to-refresh ends and ads are inserted into the
 * adapter's list.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.hualong.framework.view.Toaster;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsRepository;

import java.util.ArrayList;
import java.util.List;

class ArticleListPageTask extends AsyncTask<String, Void, List> {

    final LiveNewsFragment fragment;
    /**
     * page and categoryId are passed unchanged to NewsRepository.getNewsList.
     */
    int page;
    int categoryId;

    public ArticleListPageTask(LiveNewsFragment fragment, int categoryId, int page) {
        this.fragment = fragment;
        this.page = page;
        this.categoryId = categoryId;
    }

    protected List loadPage(String... params) {
        List list = null;
        try {
            list = NewsRepository.getNewsList(categoryId, page);
        } catch (Exception e) {
            Logger.error("", e.getMessage(), e);
        }
        return list;
    }

    protected void showPage(List result) {
        super.onPostExecute(result);
        fragment.footerLayout.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.loadMoreButton.setVisibility(View.VISIBLE);
        fragment.loadingBar.setVisibility(View.GONE);

        fragment.listView.onRefreshComplete();
        if (result != null) {
            // RefreshListener sets loading true and LoadMoreClickListener sets it false, so this
            // picks replace versus append.
            if (fragment.loading) {
                fragment.newsItems = result;
            } else {
                if (fragment.newsItems == null) {
                    fragment.newsItems = result;
                } else {
                    fragment.newsItems.addAll(result);
                }
            }
            // The adapter gets a copy, so later changes to the adapter's list leave newsItems
            // untouched.
            fragment.adapter.setItems(new ArrayList<Object>(fragment.newsItems));
            fragment.adapter.notifyDataSetChanged();

            fragment.insertAds();

            // A page shorter than 20 items is taken as the last one: 12 items disable the button
            // and show the no-more text, while 20 keep it clickable.
            if (result.size() < 20) {
                fragment.loadMoreButton.setText(fragment.getString(R.string.livenews_list_no_more));
                fragment.loadMoreButton.setClickable(false);
            } else {
                fragment.loadMoreButton.setText(fragment.getString(R.string.livenews_list_load_more));
                fragment.loadMoreButton.setClickable(true);
            }
        } else {
            // A failed load leaves the existing list as it is and only shows a toast.
            Toaster.show("获取动态新闻失败!");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.loadMoreButton.setVisibility(View.GONE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(List result) {
        showPage(result);
    }

    @Override
    protected List doInBackground(String... params) {
        return loadPage(params);
    }
}

/*
 * Receives the category's last-update date from the cache lookup and starts a news load for that
 * date.
 */
package com.mirito.yzrb.ui.news;

class NewsCategoryCallback implements ResultCallback {
    final NewsListFragment fragment;

    NewsCategoryCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to String, so the cache must deliver a date string here.
        loadNewsForDate((String) result);
    }

    public void loadNewsForDate(String date) {
        fragment.loadNews(date);
    }
}

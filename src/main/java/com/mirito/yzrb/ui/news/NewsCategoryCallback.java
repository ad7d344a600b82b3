package com.mirito.yzrb.ui.news;

class NewsCategoryCallback implements ResultCallback {
    final NewsListFragment outer;

    NewsCategoryCallback(NewsListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object result) {
        loadNewsForDate((String) result);
    }

    public void loadNewsForDate(String date) {
        outer.loadNews(date);
    }
}

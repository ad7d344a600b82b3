/*
 * Fetches the top news of the fragment's category in the background, then fills the banner pager
 * with them on the main thread and requests a banner ad that AdViewLoadCallback appends if it
 * loads. The fragment's pendingItems keep the article list itself, while the banner adapter gets a
 * copy that may gain the ad.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.api.NewsRepository;

import java.util.ArrayList;
import java.util.List;

class ArticleListLoadTask extends AsyncTask<Void, Void, List> {

    final LiveNewsFragment fragment;

    ArticleListLoadTask(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    protected List loadList(Void... params) {
        List list = null;
        try {
            list = NewsRepository.getTopNews(fragment.category.getCode());
        } catch (Exception e) {
            // Any failure is logged and yields null, which showList treats like an empty result.
            Logger.error(fragment.tag, e.getMessage(), e);
        }
        return list;
    }

    protected void showList(List result) {
        if (result != null && result.size() > 0) {
            // pendingItems holds only articles, so the banner click handler can index it by pager
            // position.
            fragment.pendingItems = result;
            fragment.adHeader.setVisibility(View.VISIBLE);

            // A copy, so the ad appended to the banner adapter later never enters pendingItems.
            fragment.bannerAdapter.setItems(new ArrayList<Object>(fragment.pendingItems));
            fragment.bannerAdapter.notifyDataSetChanged();
            fragment.indexer.setup(fragment.pendingItems.size(), 0);

            AdView adView = new AdView(fragment.getActivity());
            adView.setAdid(AdIdProvider.getAdId(fragment.category.getStatKey(),
                    AdPosition.TOP_NEWS));
            adView.setOnLoadListener(new AdViewLoadCallback(this, adView));
            adView.load();
        } else {
            // With no top news the header stays hidden and no ad is requested.
            fragment.adHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(List result) {
        showList(result);
    }

    @Override
    protected List doInBackground(Void... params) {
        return loadList(params);
    }

}

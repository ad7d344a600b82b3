/*
 * Once an ad finishes loading, appends it as the last banner page, but only on success, and
 * resizes the page indicator to the new banner count.
 */
package com.mirito.yzrb.ui.livenews;

import android.widget.ViewFlipper;

import com.mirito.yzrb.ad.AdLoadListener;
import com.mirito.yzrb.ad.AdView;

class AdViewLoadCallback implements AdLoadListener {

    final ArticleListLoadTask task;
    private final AdView adView;

    AdViewLoadCallback(ArticleListLoadTask task, AdView adView) {
        this.task = task;
        this.adView = adView;
    }

    @Override
    public void onLoad(ViewFlipper adContentHolder, boolean success) {
        if (success) {
            task.fragment.bannerAdapter.getItems().add(this.adView);
            task.fragment.bannerAdapter.notifyDataSetChanged();
            // The count includes the ad, so three articles give an indicator of four pages, reset
            // to position 0.
            task.fragment.indexer.setup(task.fragment.bannerAdapter.getItems().size(), 0);
        }
    }

}

/*
 * Forwards a tap on one banner page to the adapter's registered BannerItemClickCallback. It passes
 * the page position fixed at construction and the adapter's current item list.
 */
package com.mirito.yzrb.ui.news;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    private final int position;
    
    BannerClickListener(BannerPagerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the tap happens, not when the page is built, so a listener set
        // after the pages exist still receives clicks.
        if(adapter.listener != null){
            adapter.listener.onItemClick(position, adapter.items);
        }
    }
}

/*
 * Forwards a banner page click to the adapter's listener. The listener is read at click time, so
 * one set later still applies, and with none set nothing happens.
 */
package com.mirito.yzrb.ui.livenews;

import android.util.Log;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
  final BannerPagerAdapter adapter;
  BannerClickListener(BannerPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    Log.d("" , "adapter onClick");
    if (adapter.clickListener != null) {
      adapter.clickListener.onAdClick(v);
    } 
  }
}

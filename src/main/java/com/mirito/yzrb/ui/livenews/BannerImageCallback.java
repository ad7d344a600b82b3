/*
 * Finishes the image load for one banner page: when the drawable arrives, it hides that page's
 * spinner and shows the image. The url argument is not used, because each callback is bound to its
 * own views.
 */
package com.mirito.yzrb.ui.livenews;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageCallback;

class BannerImageCallback implements ImageCallback {
  final BannerPagerAdapter adapter;
  private final ProgressBar progress;
  private final ImageView image;
  
  BannerImageCallback(BannerPagerAdapter adapter, ProgressBar progress,
      ImageView image) {
    this.adapter = adapter;
    this.progress = progress;
    this.image = image;
  }

  @Override
  public void onImageLoaded(Drawable drawable , String url) {
      progress.setVisibility(View.GONE);
      image.setImageDrawable(drawable);
  }
}

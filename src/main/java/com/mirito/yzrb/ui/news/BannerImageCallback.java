/*
 * Receives a loaded banner thumbnail, hides that page's progress spinner and shows the drawable in
 * the page's image view. BannerPagerAdapter creates one of these for each page it builds.
 */
package com.mirito.yzrb.ui.news;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hualong.framework.image.ImageCallback;

class BannerImageCallback implements ImageCallback {
    final BannerPagerAdapter adapter;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    
    BannerImageCallback(BannerPagerAdapter adapter, ProgressBar progressBar, ImageView imageView){
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imgUrl) {
        // No URL tag is compared here, because each banner page is inflated fresh with its own
        // views and its own callback.
        progressBar.setVisibility(View.GONE);
        imageView.setImageDrawable(drawable);
    }
}

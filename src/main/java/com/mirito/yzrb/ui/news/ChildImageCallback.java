/*
 * Applies a thumbnail loaded for an expandable-list child row only if the row's image view is
 * still tagged with the same URL. getChildView reuses holders and retags them for each article it
 * shows, which is why the check is needed.
 */
package com.mirito.yzrb.ui.news;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

class ChildImageCallback implements ImageCallback {
    final NewsExpandableAdapter adapter;
    private final ChildViewHolder holder;
    
    ChildImageCallback(NewsExpandableAdapter adapter, ChildViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imgUrl) {
        // A row recycled for another article meanwhile is left alone.
        if (imgUrl != null && imgUrl.equals(holder.imageView.getTag())) {
            holder.imageView.setImageDrawable(drawable);
        }
    }
}

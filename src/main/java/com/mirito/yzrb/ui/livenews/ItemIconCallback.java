package com.mirito.yzrb.ui.livenews;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

/**
 * Holds the ViewHolder of the row that asked for the thumbnail.
 */
class ItemIconCallback implements ImageCallback {

    final NewsListAdapter adapter;
    private final ViewHolder holder;

    ItemIconCallback(NewsListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key) {
        // Sets the loaded image on that holder's thumbnail, unless the row was recycled meanwhile.
        if (key != null && key.equals(holder.thumbnailView.getTag())) {
            holder.thumbnailView.setImageDrawable(drawable);
        }
    }

}

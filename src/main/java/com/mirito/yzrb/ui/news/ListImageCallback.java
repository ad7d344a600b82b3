/*
 * Applies a thumbnail loaded for a NewsListAdapter row only while that row's icon is still tagged
 * with the same URL. This matters because getView retags and reloads the icon each time a row is
 * reused.
 */
package com.mirito.yzrb.ui.news;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

class ListImageCallback implements ImageCallback {
    final NewsListAdapter adapter;
    private final ListViewHolder holder;
    
    ListImageCallback(NewsListAdapter adapter, ListViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imgUrl) {
        // A row recycled for another article meanwhile is left alone.
        if (imgUrl != null && imgUrl.equals(holder.icon.getTag())) {
            holder.icon.setImageDrawable(drawable);
        }
    }
}

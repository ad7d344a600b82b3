package com.mirito.yzrb.ui.more;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

/**
 * Puts the loaded icon into the holder's icon view while the view's tag still names it. A null
 * drawable clears it.
 */
class AppIconCallback implements ImageCallback {

    final AppListAdapter adapter;
    private final AppViewHolder holder;

    AppIconCallback(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        // A row recycled for another app meanwhile is left alone.
        if (url != null && url.equals(holder.icon.getTag())) {
            holder.icon.setImageDrawable(drawable);
        }
    }
}

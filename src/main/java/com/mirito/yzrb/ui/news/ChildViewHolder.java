/*
 * Caches a child row's title, summary, count, image and image-container views, so
 * NewsExpandableAdapter can refill a recycled row without looking them up again. The adapter
 * stores it as the row view's tag.
 */
package com.mirito.yzrb.ui.news;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
    final NewsExpandableAdapter adapter;
    TextView titleView, contentView, countView;
    ImageView imageView;
    RelativeLayout imageContainer;
    
    
    ChildViewHolder(NewsExpandableAdapter adapter){
        this.adapter = adapter;
    }
}

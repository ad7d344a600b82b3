/*
 * Caches a NewsListAdapter row's icon, title and count views; the adapter keeps it as the row
 * view's tag.
 */
package com.mirito.yzrb.ui.news;

import android.widget.ImageView;
import android.widget.TextView;

class ListViewHolder {
    final NewsListAdapter adapter;
    public ImageView icon;
    public TextView titleView, countView;
    
    ListViewHolder(NewsListAdapter adapter){
        this.adapter = adapter;
    }
}

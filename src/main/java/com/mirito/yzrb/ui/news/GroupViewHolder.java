/*
 * Holds a group header's title view, stored as the header view's tag so NewsExpandableAdapter can
 * reuse it.
 */
package com.mirito.yzrb.ui.news;

import android.widget.TextView;

class GroupViewHolder {
    final NewsExpandableAdapter adapter;
    TextView titleView;
    
    GroupViewHolder(NewsExpandableAdapter adapter){
        this.adapter = adapter;
    }
}

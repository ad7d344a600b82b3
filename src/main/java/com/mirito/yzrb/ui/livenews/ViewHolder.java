/*
 * Caches the child views of one news list row, so NewsListAdapter looks them up once per inflated
 * row and reuses them through the row's tag.
 */
package com.mirito.yzrb.ui.livenews;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    TextView titleView;
    TextView summaryView;
    TextView timeView;
    RelativeLayout thumbnailContainer;
    ImageView thumbnailView;
    ImageView topicIcon;
    ImageView videoIcon;
}

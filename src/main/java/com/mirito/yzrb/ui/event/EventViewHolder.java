/*
 * Holds the views of one event row so EventAdapter finds them once per inflated row and reuses
 * them when the row is recycled.
 */
package com.mirito.yzrb.ui.event;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder {
	
	final EventAdapter adapter;

	ImageView thumbView;
	TextView titleView;
	TextView subtitleView;
	TextView startRangeView;
	TextView endRangeView;
	TextView infoView;
	TextView countView;
	ImageButton actionButton;
	
	EventViewHolder(EventAdapter adapter) {
		this.adapter = adapter;
	}
}

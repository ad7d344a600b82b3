/*
 * Feeds the event list: each row shows one ArticleMeta from the list given to setItems, with an
 * asynchronously loaded thumbnail, two date ranges, info and count lines, and an action button
 * whose image and clickability follow the item's status. Rows are recycled through an
 * EventViewHolder kept as the view's tag, so a field not set on every getView call keeps an older
 * item's value. For status "1", a button click goes through SignUpClickListener to the activity's
 * submit, which runs SubmitTask.
 */
package com.mirito.yzrb.ui.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleMeta;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class EventAdapter extends BaseAdapter {

	/**
	 * Package-visible so SignUpClickListener can reach the activity for preferences, submit and
	 * the login request.
	 */
	EventCenterActivity activity;
	
	/**
	 * Shared with the activity: LoadEventsTask passes activity.events here and later appends to
	 * that same list, so notifyDataSetChanged alone shows the new rows.
	 */
	private List items = null;
	
	public EventAdapter(EventCenterActivity activity) {
		this.activity = activity;
	}
	
	public void setItems(List items) {
		this.items = items;
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps at most the first 10 characters: a 16-character value is cut to 10, and a 7-character
	 * value is returned whole. time must not be null.
	 */
	private static String day(String time) {
		return time.substring(0, Math.min(10, time.length()));
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.event_list_item, null);
			holder = new EventViewHolder(this);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.event_thumbnail_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.event_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.event_subtitle);
			holder.startRangeView = (TextView) convertView.findViewById(R.id.event_signup_range);
			holder.endRangeView = (TextView) convertView.findViewById(R.id.event_date_time);
			holder.infoView = (TextView) convertView.findViewById(R.id.event_info);
			holder.countView = (TextView) convertView.findViewById(R.id.event_count);
			holder.actionButton = (ImageButton) convertView.findViewById(R.id.event_button);
			convertView.setTag(holder);
		} else {
			holder = (EventViewHolder) convertView.getTag();
		}
		
		ArticleMeta item = (ArticleMeta) getItem(position);
		if (item != null) {
			String url = item.getImageUrl();
			// The raw url and the encoded url are both passed to the loader. The callback fills
			// this row's thumbnail unless the row has been recycled meanwhile.
			String encodedUrl = UrlEncoder.encodeUrlPort18009(url);
			EventImageCallback callback = new EventImageCallback(this, holder);
			// Clearing the drawable first stops a recycled row from showing the previous item's
			// thumbnail while the new one loads. The tag set next is what EventImageCallback
			// compares before it fills the view.
			holder.thumbView.setImageDrawable(null);
			holder.thumbView.setTag(url);
			ImageLoader.loadDrawable(url, encodedUrl, callback);

			holder.titleView.setText(item.getColumnName());
			holder.subtitleView.setText(item.getHeadline());
			
			// Each range keeps the first 10 characters (the date) of both ends; a shorter value is
			// shown whole.
			String signUpRange = activity.getString(R.string.event_signup_range) +
					day(item.getVideoUrl()) +
					" 至 " + day(item.getAudioUrl());
			String dateTime = activity.getString(R.string.event_date_time) +
					item.getPublishTime();
			String count = activity.getString(R.string.event_count) + item.getShareUrl();
			String startRange = activity.getString(R.string.event_start_time) +
					day(item.getSource()) +
					" 至 " + day(item.getCategory());
			holder.startRangeView.setText(signUpRange);
			holder.endRangeView.setText(startRange);
			holder.infoView.setText(dateTime);
			holder.countView.setText(count);
			
			// hasMore() is checked before the status, so an item with hasMore() true shows the
			// accept image even when its status is "1". Status "1" is the only case that makes the
			// button clickable and attaches a listener carrying this item's id.
			String status = item.getTag();
			if (item.hasMore()) {
				holder.actionButton.setClickable(false);
				holder.actionButton.setImageResource(R.drawable.button_accept_request);
			} else if (status.equalsIgnoreCase("0")) {
				holder.actionButton.setClickable(false);
				holder.actionButton.setImageResource(R.drawable.button_on_sale);
			} else if (status.equalsIgnoreCase("1")) {
				holder.actionButton.setClickable(true);
				holder.actionButton.setImageResource(R.drawable.button_requested);
				String eventId = item.getId();
				holder.actionButton.setOnClickListener(new SignUpClickListener(this, eventId));
			} else if (status.equalsIgnoreCase("2")) {
				holder.actionButton.setClickable(false);
				holder.actionButton.setImageResource(R.drawable.button_expired);
			} else {
				// Any other status leaves the button unclickable and keeps whatever image it
				// already had.
				holder.actionButton.setClickable(false);
			}
		}
		return convertView;
	}

}

package com.mirito.yzrb.ui.event;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

/**
 * Puts the loaded drawable into the thumbnail of the holder captured when the load was requested,
 * while the thumbnail's tag still names that image.
 */
class EventImageCallback implements ImageCallback {

	final EventAdapter adapter;
	private final EventViewHolder holder;

	EventImageCallback(EventAdapter adapter, EventViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Drawable result, String url) {
		if (url != null && url.equals(holder.thumbView.getTag())) {
			holder.thumbView.setImageDrawable(result);
		}
	}
}

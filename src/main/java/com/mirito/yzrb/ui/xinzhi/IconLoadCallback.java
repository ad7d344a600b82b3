package com.mirito.yzrb.ui.xinzhi;

import android.graphics.drawable.Drawable;

import com.hualong.framework.image.ImageCallback;

/**
 * the callback for loading icon.
 */
class IconLoadCallback implements ImageCallback {
	/**
	 * The image goes to the holder captured when the load started, while its icon's tag still
	 * names that image.
	 */
	final NewsAdapter adapter;

	private final ViewHolder holder;

	IconLoadCallback(NewsAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		// A row recycled for another channel meanwhile is left alone.
		if (url != null && url.equals(holder.icon.getTag())) {
			holder.icon.setImageDrawable(drawable);
		}
	}
}

/*
 * Binds com.b.a.a.b items into weibo_item rows, filling the texts directly and loading the
 * optional picture asynchronously through ImageLoader. The image view's tag records which URL the
 * row currently wants, so callbacks from earlier bindings are dropped.
 */
package com.mirito.yzrb.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.WeiboActivity;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.List;

/**
 * The timeline's rows: author, time, text and the thumbnail.
 */
public class WeiboAdapter extends BaseAdapter {

	/**
	 * Used only as the context for inflating rows.
	 */
	private final WeiboActivity activity;
	private List statuses;

	public WeiboAdapter(WeiboActivity activity) {
		this.activity = activity;
	}

	public void setItems(List statuses) {
		this.statuses = statuses;
	}

	@Override
	public int getCount() {
		return statuses != null ? statuses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return statuses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.weibo_item, parent, false);
		}
		com.b.a.a.b status = (com.b.a.a.b) getItem(position);
		((TextView) view.findViewById(R.id.wb_item_name)).setText(status.i() != null ? status.i().a() : "");
		((TextView) view.findViewById(R.id.wb_item_time)).setText(ImageDateUtils.formatDate(status.a()));
		((TextView) view.findViewById(R.id.wb_item_content)).setText(status.c());
		final ImageView image = (ImageView) view.findViewById(R.id.wb_item_image);
		final String url = status.h();
		// Cleared first so a recycled row does not show the previous status's picture while the
		// new one loads.
		image.setImageDrawable(null);
		image.setTag(url);
		// A null or empty h() hides the picture and starts no load.
		image.setVisibility(url != null && url.length() != 0 ? View.VISIBLE : View.GONE);
		if (image.getVisibility() == View.VISIBLE) {
			ImageLoader.loadImage(url, new ImageCallback() {
				@Override
				public void onImageLoaded(Drawable drawable, String loaded) {
					// For example, a row bound to URL A is recycled for URL B; A's late callback
					// finds tag B and is ignored.
					if (url.equals(image.getTag())) {
						image.setImageDrawable(drawable);
					}
				}
			});
		}
		return view;
	}
}

/*
 * Pager adapter for ShowPictureActivity that makes one ImageView per page, starts an asynchronous
 * load into it, and tags it with its position. The tag is how PictureClickListener later finds the
 * page being shown, and the page object handed back to the pager is the view itself.
 */
package com.mirito.yzrb.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/** One page per picture path, loaded from the server (a full URL is loaded as it is). */
class PictureAdapter extends PagerAdapter {
	final ShowPictureActivity activity;
	private final List urls;

	PictureAdapter(ShowPictureActivity activity, List urls) {
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager rather than an error.
		return urls != null ? urls.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String path = ((String) urls.get(position)).trim();
		// The check is a plain prefix, so https addresses also pass through unchanged; the trimmed
		// path stays the loader's key.
		String url = path.startsWith("http") ? path : UrlEncoder.encodeUrlPort18009(path);
		ImageLoader.loadImage(path, url, new ImageCallback() {
			public void onImageLoaded(Drawable drawable, String key) {
				image.setImageDrawable(drawable);
			}
		});
		// The position is stored as an Integer tag, which findViewWithTag matches by equality
		// against the activity's current position.
		image.setTag(position);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

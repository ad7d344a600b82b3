/*
 * load() fetches and parses the slot's config on an AsyncTask. onPostExecute passes the result, or
 * null after an ApiException, to show(). show() rebuilds the flipper with one ImageView per ad,
 * starts each banner's image load and sets the fade and flip timing. It then shows or hides the
 * view and calls the listener. The adid, display type, animation and listener should be set before
 * load(), because show reads them only when the task finishes.
 */
package com.mirito.yzrb.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * 广告视图: loads the config of its ad id (AdConfig/&lt;adid&gt;.xml), shows the banners in a
 * flipper and tells the listener whether it could. It stays hidden until an ad is shown.
 */
public class AdView extends FrameLayout {
	private final String TAG = getClass().getSimpleName();
	final ViewFlipper flipper;
	private String adid;
	private AdDisplayType displayType = AdDisplayType.LOOP;
	private AdAnimation adAnimation;
	private AdLoadListener loadListener;
	/**
	 * Package-private so SplashAd can set it; it only affects the ImageViews made by the next
	 * show.
	 */
	boolean fitCenter = true;
	private AsyncTask task;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		flipper = new ViewFlipper(context);
		addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setVisibility(View.GONE);
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setDisplayType(AdDisplayType displayType) {
		this.displayType = displayType;
	}

	public void setAdAnimation(AdAnimation adAnimation) {
		this.adAnimation = adAnimation;
	}

	public void setOnLoadListener(AdLoadListener listener) {
		this.loadListener = listener;
	}

	public void load() {
		if (task != null) {
			// A cancelled AsyncTask never reaches onPostExecute, so an older, slower load cannot
			// overwrite the newest one.
			task.cancel(true);
		}
		task = new AsyncTask<Void, Void, AdConfig>() {
			@Override
			protected AdConfig doInBackground(Void... params) {
				try {
					return XmlParser.parseAdConfig(UrlEncoder.encodeUrlPort18009("AdConfig/" + adid + ".xml"));
				} catch (ApiException e) {
					Logger.warn(TAG, "no ad config for " + adid);
					return null;
				}
			}

			@Override
			protected void onPostExecute(AdConfig config) {
				show(config);
			}
		}.execute();
	}

	public void refresh() {
		load();
	}

	void show(AdConfig config) {
		flipper.stopFlipping();
		// Clearing first makes each load replace the banners instead of adding to them.
		flipper.removeAllViews();
		List ads = config != null ? config.getAds() : null;
		// A null config, a missing ad list and an empty one all count as failure: nothing is added
		// and the view is hidden.
		boolean success = ads != null && !ads.isEmpty();
		if (success) {
			for (Object item : ads) {
				final ImageView image = new ImageView(getContext());
				image.setAdjustViewBounds(true);
				image.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
				flipper.addView(image);
				String banner = trim(((Ad) item).getBanner());
				ImageLoader.load(banner, UrlEncoder.encodeUrlPort18009(banner), new ImageCallback() {
					public void onImageLoaded(Drawable drawable, String key) {
						image.setImageDrawable(drawable);
					}
				});
			}
			if (adAnimation != AdAnimation.ANIMATION_NONE) {
				flipper.setInAnimation(getContext(), android.R.anim.fade_in);
				flipper.setOutAnimation(getContext(), android.R.anim.fade_out);
			}
			// With ONCE_OR_LOOP, a config display type of " 1 " still loops because it is trimmed
			// first; any other value leaves the first banner showing.
			boolean loop = displayType == AdDisplayType.LOOP || "1".equals(trim(config.getDisplayType()));
			if (loop && ads.size() > 1) {
				String interval = trim(config.getDisplayInterval());
				// Only all-digit text is used: "8" or " 8 " gives 8000 ms, while null, "" or "8s"
				// fall back to 5000 ms.
				flipper.setFlipInterval(interval != null && interval.matches("\\d+") ? Integer.parseInt(interval) * 1000 : 5000);
				flipper.startFlipping();
			}
		}
		setVisibility(success ? View.VISIBLE : View.GONE);
		if (loadListener != null) {
			loadListener.onLoad(flipper, success);
		}
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}
}

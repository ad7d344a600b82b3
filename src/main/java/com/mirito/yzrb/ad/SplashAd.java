/*
 * Attaches itself full-screen to the activity's content when built; call setFitCenter before load,
 * since only show reads it.
 */
package com.mirito.yzrb.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 闪屏广告: an AdView laid over the whole splash screen.
 */
public class SplashAd extends AdView {

	public SplashAd(Activity activity) {
		super(activity);
		activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setFitCenter(boolean fitCenter) {
		this.fitCenter = fitCenter;
	}
}

/*
 * Ad load listener on the launcher that starts the countdown whatever the outcome, so a failed ad
 * does not hold up launch.
 */
package com.mirito.yzrb.ui;

import android.widget.ViewFlipper;

import com.mirito.yzrb.ad.AdLoadListener;

/** Starts the splash countdown once the splash ad has loaded or failed. */
class SplashLoadListener implements AdLoadListener {
	final LauncherActivity activity;

	SplashLoadListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad(ViewFlipper adContentHolder, boolean success) {
		activity.countdownTimer.start();
	}
}

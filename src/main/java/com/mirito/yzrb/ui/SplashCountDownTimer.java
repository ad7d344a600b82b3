/*
 * Countdown for the splash screen, started by SplashLoadListener; ticks do nothing, and only the
 * end calls LauncherActivity.goToMain.
 */
package com.mirito.yzrb.ui;

import android.os.CountDownTimer;

/** 闪屏倒计时: when it runs out the main screen opens. */
class SplashCountDownTimer extends CountDownTimer {
	final LauncherActivity activity;

	SplashCountDownTimer(LauncherActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.goToMain();
	}
}

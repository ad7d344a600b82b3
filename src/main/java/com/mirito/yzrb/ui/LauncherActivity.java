/*
 * Splash screen. onCreate starts the push service and a background data preload, then sets up a
 * splash ad and a countdown timer. onStart loads the ad for the launcher home slot with a load
 * listener attached, and onStop cancels the countdown whenever the screen is left.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdAnimation;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.SplashAd;
import com.mirito.yzrb.push.PushServiceStarter;
import com.mirito.yzrb.ui.news.LoadDataTask;

/**
 * 闪屏,启动界面,闪屏广告在这里完成显示动作。
 */
public class LauncherActivity extends Activity {
  
    private final String TAG = this.getClass().getSimpleName();
    SplashAd splashAd;
    CountDownTimer countdownTimer;
    private LoadDataTask preloadTask;
    
    /**
     * Finishing after starting MainActivity means back from the main screen does not return to the
     * splash.
     */
    final void goToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        
        // start push service at background.
        PushServiceStarter.startPushService(this);
        
        // start loading data at background.
        if (preloadTask != null) {
            preloadTask.cancel(true);
        }
        preloadTask = new LoadDataTask();
        preloadTask.execute();
        
        splashAd = new SplashAd(this);
        splashAd.setAdAnimation(AdAnimation.ANIMATION_NONE);
        splashAd.setFitCenter(false);
        // The countdown lasts 3000 ms with a tick every 100 ms and receives this activity. It is
        // created but not started in this class.
        countdownTimer = new SplashCountDownTimer(this, 3000L, 100L);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The listener and ad id are set again on every start, before load; any exception is
            // logged.
            splashAd.setOnLoadListener(new SplashLoadListener(this));
            splashAd.setAdid(AdIdProvider.getAdId("launcher", AdPosition.HOME));
            splashAd.load();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            countdownTimer.cancel();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }
}

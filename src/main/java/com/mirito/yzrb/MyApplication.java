/*
 * Holds process-wide state behind static getters. onCreate stores the single Application instance,
 * sets up the framework, and builds an AppInfo from the package version and the device's
 * ANDROID_ID. After that, getContext, isNetworkAvailable, getDisplayMetrics, isLoggedIn and
 * initImageLoader all go through the stored instance. Login state is read from the user_id
 * preference on every call rather than cached.
 */
package com.mirito.yzrb;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.model2.GeoPoint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 应用入口: 全局的上下文、网络状态、后台线程池和登录状态。
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private static GeoPoint location;
	private static AppInfo appInfo;
	/**
	 * Fixed pool of three threads shared by every caller; further tasks wait in the queue until
	 * one of the three is free.
	 */
	private static final Executor executor = Executors.newFixedThreadPool(3);

	/** 客户端版本和设备号, 随请求发给服务器。 */
	public static class AppInfo {
		private final String clientVersion;
		private final String deviceId;

		AppInfo(String clientVersion, String deviceId) {
			this.clientVersion = clientVersion;
			this.deviceId = deviceId;
		}

		public String getClientVersion() {
			return clientVersion;
		}

		public String getDeviceId() {
			return deviceId;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else in onCreate; until then every static helper that uses
		// instance would see null.
		instance = this;
		FrameworkConfig.init(this);
		String version = "";
		// If the package lookup fails, the version stays the empty string rather than null.
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		appInfo = new AppInfo(version, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/** 最近一次的位置, 没有定位时为 null。 */
	public static GeoPoint getLocation() {
		return location;
	}

	public static AppInfo getAppInfo() {
		return appInfo;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo, which counts as offline.
		return info != null && info.isConnected();
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return instance.getResources().getDisplayMetrics();
	}

	/** 登录后 user_id 有值。 */
	public static boolean isLoggedIn() {
		String userId = PreferenceUtils.getString(instance, "user_id");
		// A missing user_id and an empty one both count as logged out.
		return userId != null && userId.length() > 0;
	}

	public static void initImageLoader() {
		ImageLoader.init(instance);
	}
}

/*
 * Builds request URLs by appending an encoded form of a text to one of three fixed base URLs.
 * Every public method goes through buildEncodedUrl, which reads location and client info from
 * MyApplication, sets the device info and device id, passes them with the text to
 * com.iCitySuzhou.a.a, and puts the base URL in front of the result. encodeUrl, encodeUrlDefault
 * and encodeUrlMirror all use the same default base.
 */
package com.mirito.yzrb.util;

import android.os.Build;

import com.hualong.framework.log.LogUtils;
import com.mirito.yzrb.MyApplication;

public class UrlEncoder {

	private static final String MIRROR_URL_DEFAULT = "http://mirror.example:18999/";
	
	private static final String MIRROR_URL_PORT18009 = "http://mirror.example:18009/";
	
	private static final String MIRROR_URL_PORT18509 = "http://mirror.example:18509/";
	/**
	 * URL加密
	 * @param text
	 * @return
	 */
	public static String encodeUrl(String text) {
		return buildEncodedUrl(text, MIRROR_URL_DEFAULT);
	}
	/**
	 * Synchronized on the class, so calls from any thread run one at a time; the synchronized
	 * encodeUrlPort18009 re-enters the same lock.
	 */
	private static synchronized String buildEncodedUrl(String text, String url) {
		LogUtils.debug("JniEncode", "URL: " + text);
		int latitude = 0;
		int longitude = 0;
		
		// Without a location both coordinates stay 0; otherwise they are the integers returned by
		// getLatitudeE6 and getLongitudeE6.
		if (MyApplication.getLocation() != null) {
			latitude = MyApplication.getLocation().getLatitudeE6();
			longitude = MyApplication.getLocation().getLongitudeE6();
		}

		String deviceInfo = String.format("Model: Android; Software Version: %s; Client Version: iCityYangzhou-Android-Yulong-%s; Lat: %d; Lon: %d",
				Build.VERSION.RELEASE, MyApplication.getAppInfo().getClientVersion(), latitude, longitude);
		
		// 生成的设备信息和设备号被固定值覆盖
		deviceInfo = "Model: Android; Software Version: 4.4.2; Client Version: iCityYangzhou-Android-Yulong-2.1; Lat: 0; Lon: 0";
		String deviceId = MyApplication.getAppInfo().getDeviceId();
		deviceId = "IMEI_PLACEHOLDER-IMSI_PLACEHOLDER";
		
		LogUtils.debug("JniEncode", "DEVICE_INFO: " + deviceInfo);
		LogUtils.debug("JniEncode", "DEVICE_ID: " + deviceId);
		
		// The base URL is put in front unchanged, so each base constant ends with a slash and only
		// the text goes through the encoder.
		String encodedURL = url + com.iCitySuzhou.a.a(text, deviceId, deviceInfo);
		LogUtils.debug("JniEncode", "ENCODE URL: " + encodedURL);
		return encodedURL;
	}
	/**
	 * 编码URL，带设备信息
	 * @param text
	 * @return
	 */
	public static String encodeUrlDefault(String text) {
		return buildEncodedUrl(text, MIRROR_URL_DEFAULT);	
	}
	/**
	 * 编码URL，带设备信息，端口为18009
	 * @param text
	 * @return
	 */
	public static synchronized String encodeUrlPort18009(String text) {
		return buildEncodedUrl(text, MIRROR_URL_PORT18009);
	}
	/**
	 * 编码URL，带设备信息
	 * @param text
	 * @return
	 */
	public static String encodeUrlMirror(String text) {
		return buildEncodedUrl(text, MIRROR_URL_DEFAULT);
	}	
	
	/**
	 * 编码URL，带设备信息，端口为18509
	 * @param strUrl
	 * @return
	 */
	public static String encodeUrlPort18509(String strUrl){
		return buildEncodedUrl(strUrl, MIRROR_URL_PORT18509);
	}
	
}

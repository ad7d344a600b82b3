/*
 * Carries one ad slot's settings, all kept as the server's strings; AdView reads the ad list,
 * display type and display interval from it when it builds the flipper.
 */
package com.mirito.yzrb.ad;

import java.util.List;

/**
 * 广告位配置: the ads of one ad id and how they are shown. DisplayInterval is in seconds;
 * DisplayType "1" loops the banners.
 */
public class AdConfig {
	private String refreshInterval;
	private String displayInterval;
	private String refreshType;
	private String displayType;
	/**
	 * Raw list whose items AdView casts to Ad, so any other element type fails there with
	 * ClassCastException.
	 */
	private List ads;

	public void setRefreshInterval(String refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public String getDisplayInterval() {
		return displayInterval;
	}

	public void setDisplayInterval(String displayInterval) {
		this.displayInterval = displayInterval;
	}

	public void setRefreshType(String refreshType) {
		this.refreshType = refreshType;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public List getAds() {
		return ads;
	}

	public void setAds(List ads) {
		this.ads = ads;
	}
}

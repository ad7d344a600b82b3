/*
 * Plain bean filled through its setters; of its fields only the banner path is read back, by
 * AdView, which trims it and loads it as one flipper image.
 */
package com.mirito.yzrb.ad;

import java.io.Serializable;

/**
 * 一条广告: its banner picture path and the detail it leads to.
 */
public class Ad implements Serializable {
	private String adId;
	private String banner;
	private String detail;
	private String jumpType;
	private String detailType;

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setJumpType(String jumpType) {
		this.jumpType = jumpType;
	}

	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}
}

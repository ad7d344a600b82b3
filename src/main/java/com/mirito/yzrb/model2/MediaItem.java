/*
 * Serializable description of one media entry: title, duration, format, URL, cover image, size,
 * album, bitrate and artist.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

/**
 * 媒体Item。
 */
public class MediaItem implements Serializable {

	private String title; // 名称
	/**
	 * Duration, size and bitrate are kept as strings, so no unit or numeric form is enforced and
	 * callers parse them if they need numbers.
	 */
	private String duration; // 时长
	private String format; // 格式
	/**
	 * Every field is null until its setter runs; there are no defaults or checks.
	 */
	private String url; // URL
	private String coverImage; // 封面图片
	private String size; // 大小
	private String album; // 专辑名称
	private String bitrate; // 比特率
	private String artist; // 艺术家

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getSize() {
		return size;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBitrate() {
		return bitrate;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getArtist() {
		return artist;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getAlbum() {
		return album;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

}

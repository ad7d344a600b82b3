/*
 * Serializable list-entry record with id, headline, media URLs, column name, share URL, publish
 * time, tag, source, category and a more flag, each set and read one field at a time with no
 * checks or conversion.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class ArticleMeta implements Serializable {

	private String id;
	private String headline;
	/**
	 * Image, video and audio URLs are independent of each other; any of them may be null when
	 * unset.
	 */
	private String imageUrl;
	private String videoUrl;
	private String audioUrl;
	private String columnName;
	private String shareUrl;
	/**
	 * Stored as the string the caller gives; no date parsing or format check happens here.
	 */
	private String publishTime;
	private String tag;
	private String source;
	private String category;
	/**
	 * False until setHasMore(true) is called; read through hasMore() rather than a get- or
	 * is-prefixed getter.
	 */
	private boolean hasMore;
	
	public String getId() {
		return id;
	}

	
	public void setId(String id) {
		this.id = id;
	}

	
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	
	public void setHeadline(String headline) {
		this.headline = headline;
	}


	public boolean hasMore() {
		return hasMore;
	}

	
	public String getHeadline() {
		return headline;
	}
	

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	
	public String getImageUrl() {
		return imageUrl;
	}

	
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	
	public String getVideoUrl() {
		return videoUrl;
	}
	
	
	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	
	public String getAudioUrl() {
		return audioUrl;
	}

	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	
	public String getColumnName() {
		return columnName;
	}

	
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	
	public String getShareUrl() {
		return shareUrl;
	}

	
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	
	public String getPublishTime() {
		return publishTime;
	}

	
	public void setTag(String tag) {
		this.tag = tag;
	}


	public String getTag() {
		return tag;
	}


	public void setSource(String source) {
		this.source = source;
	}


	public String getSource() {
		return source;
	}

	
	public void setCategory(String category) {
		this.category = category;
	}

	
	public String getCategory() {
		return category;
	}
	
	
	

}

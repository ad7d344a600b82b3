/*
 * Serializable description of one image: title, caption, full and thumbnail URLs, and integer
 * width, height, rotation and file size.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class ImageInfo implements Serializable {
	
	private String title;
	private String caption;
	/**
	 * URL strings are kept as given; nothing checks their form or whether the thumbnail is
	 * present.
	 */
	private String url;
	private String thumbnailUrl;
	/**
	 * The four int fields stay 0 until their setters run, so 0 cannot be told apart from an unset
	 * value.
	 */
	private int width;
	private int height;
	private int rotation;
	private int fileSize;
	
	public String getUrl() {
		return url;
	}

	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getCaption() {
		return caption;
	}
	
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}
	
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getFileSize() {
		return fileSize;
	}
	
	public int getRotation() {
		return rotation;
	}
	
}

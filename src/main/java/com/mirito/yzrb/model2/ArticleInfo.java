/*
 * Plain holder of a title, author, date, summary, image URL and link; unlike its neighbours it
 * does not implement Serializable.
 */
package com.mirito.yzrb.model2;

public class ArticleInfo {
	
	private String title;
	private String author;
	private String date;
	private String summary;
	/**
	 * The explicit null matches Java's default, so an unset image URL or link reads back as null.
	 */
	private String imageUrl = null;
	private String link = null ;

	
	public String getTitle() {
		return title;
	}

	
	public void setTitle(String title) {
		this.title = title;
	}

	
	public String getAuthor() {
		return author;
	}

	
	public void setAuthor(String author) {
		this.author = author;
	}

	
	public String getDate() {
		return date;
	}

	
	public void setDate(String date) {
		this.date = date;
	}
	
	
	public String getImageUrl() {
		return imageUrl;
	}

	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	
	public String getSummary() {
		return summary;
	}

	
	public void setSummary(String summary) {
		this.summary = summary;
	}

	
	public String getLink() {
		return link;
	}

	
	public void setLink(String link) {
		this.link = link;
	}

	
	
}

/*
 * Serializable section record with id, name, icon URL, description, a count and one attached
 * ArticleBody.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class Section implements Serializable {

	private String id;
	/**
	 * Stays 0 until setCount runs.
	 */
	private int count;
	private String name;
	private String iconUrl;
	private ArticleBody article;
	private String description;
	
	public String getId() {
		return id;
	}
	

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Keeps the given body by reference, so getArticle returns that same object and its lazy
	 * getContent state is shared.
	 */
	public void setArticle(ArticleBody article) {
		this.article = article;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getIconUrl() {
		return iconUrl;
	}


	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public int getCount() {
		return count;
	}


	public ArticleBody getArticle() {
		return article;
	}

	
	
}

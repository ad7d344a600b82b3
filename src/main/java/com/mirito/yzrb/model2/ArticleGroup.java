/*
 * Serializable holder of a title, publish time and source plus two lists, items and others, whose
 * element types are left open by the raw List type.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;
import java.util.List;

public class ArticleGroup implements Serializable{
	
	private String title ;
	private List items ;
	private List others ;
	
	private String pubTime;
	private String source;
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list show through getItems.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	
	public List getItems() {
		return items;
	}
	
	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	
	public void setOthers(List others) {
		this.others = others;
	}

	
	public List getOthers() {
		return others;
	}

	
	public void setSource(String source) {
		this.source = source;
	}

	
	public String getPubTime() {
		return pubTime;
	}

	
	public String getSource() {
		return source;
	}

}

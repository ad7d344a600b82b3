/*
 * Serializable set of list-query settings: channel, sort order, keyword and time range as strings,
 * plus two lists, items and related. The copy constructor lets a caller derive a changed filter
 * without touching the original.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的过滤器
 */
public class ArticleFilter implements Serializable {
	
	private String channel;    //频道
	private String sortOrder;  //排序
	private String keyword;     //关键词
	private String timeRange;
	private List items = null ;        //内容列表
	private List related = null ;      //相关的列表
	
	public ArticleFilter(){
		
	}
	
	//copy constructor
	public ArticleFilter(ArticleFilter filter){
		// Strings are copied by reference, which is harmless since they are immutable, while items
		// and related are copied into new ArrayLists so adding to or removing from the copy leaves
		// the source lists alone; the elements themselves are still shared, null lists stay null,
		// and a null filter throws NullPointerException.
		setChannel(filter.getChannel());
		setSortOrder(filter.getSortOrder());
		setKeyword(filter.getKeyword());
		setTimeRange(filter.getTimeRange());
		if(filter.getItems() != null){
			setItems( new ArrayList(filter.getItems())) ;
		}
		if(filter.getRelated() != null){
			setRelated(new ArrayList(filter.getRelated())) ;
		}
	}
	
	public String getKeyword() {
		return keyword;
	}

	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setItems(List items) {
		this.items = items;
	}

	
	public String getChannel() {
		return channel;
	}


	
	public void setRelated(List related) {
		this.related = related;
	}


	public void setChannel(String channel) {
		this.channel = channel;
	}


	
	public String getSortOrder() {
		return sortOrder;
	}


	
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}


	
	public List getItems() {
		return items;
	}


	
	public void setTimeRange(String timerange) {
		this.timeRange = timerange;
	}


	
	public String getTimeRange() {
		return timeRange;
	}


	
	public List getRelated() {
		return related;
	}

	

}

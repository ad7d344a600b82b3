/*
 * Serializable view, comment and like counts held as strings, each with an int-parsing getter.
 */
package com.mirito.yzrb.model2;

import com.hualong.framework.util.StringUtils;

import java.io.Serializable;

public class Statistics implements Serializable{
	
	private String viewCount;
	private String commentCount;
	private String likeCount;
	
	public String getViewCount() {
		return viewCount;
	}

	
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	
	/**
	 * Null or empty gives 0; otherwise Integer.parseInt runs, so "12" gives 12 while " 12", "1.5"
	 * or a value past int range throws NumberFormatException.
	 */
	public int getViewCountAsInt() {
		int count = 0 ;
		if(StringUtils.isNotEmpty(viewCount)){
			count = Integer.parseInt(viewCount) ;
		}
		return count;
	}
	
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	
	/**
	 * Same parsing rules as getViewCountAsInt.
	 */
	public int getCommentCountAsInt() {
		int count = 0 ;
		if(StringUtils.isNotEmpty(commentCount)){
			count = Integer.parseInt(commentCount) ;
		}
		return count;
	}

	
	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	
	public int getLikeCountAsInt() {
		int count = 0 ;
		if(StringUtils.isNotEmpty(likeCount)){
			count = Integer.parseInt(likeCount) ;
		}
		return count;
	}
	
	

}

/*
 * Serializable holder for a name, a URL and a type string, each stored exactly as passed to its
 * setter.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class AdInfo implements Serializable{
	
	private String name;
	private String url ;
	private String type ;
	
	public String getName() {
		return name;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public String getUrl() {
		return url;
	}

	
	public void setUrl(String url) {
		this.url = url;
	}

	
	public void setType(String type) {
		this.type = type;
	}

}

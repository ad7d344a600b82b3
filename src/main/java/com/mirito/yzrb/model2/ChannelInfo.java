/*
 * Serializable holder of a name, an icon string and a description, each stored and returned
 * unchanged by its accessor pair, and null until set.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class ChannelInfo implements Serializable {
	
	private String name ;
	private String icon;
	private String description;
	
	public String getName() {
		return name;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public String getIcon() {
		return icon;
	}

	
	public void setIcon(String icon) {
		this.icon = icon;
	}

	
	public String getDescription() {
		return description;
	}

	
	public void setDescription(String description) {
		this.description = description;
	}

	

}

/*
 * Serializable pair of a name and a list, fixed at construction; the list is stored by reference,
 * not copied.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;
import java.util.List;

public class NamedList implements Serializable{
	
	private String name;
	private List items ;
	
	public NamedList(String name, List items){
		this.name = name ;
		this.items = items ;
	}

	public String getName() {
		return name;
	}
	
	

	
	public List getItems() {
		return items;
	}

	
	

}

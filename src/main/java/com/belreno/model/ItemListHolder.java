/*
 * Single shared holder, created at class load, of a mutable ServiceEntry list and an index.
 * getItems returns the live list, and the index is never checked against its size.
 */
package com.belreno.model;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder {

	private static ItemListHolder instance = new ItemListHolder();
	private List<ServiceEntry> items = new ArrayList<ServiceEntry>();
	private int index;
	
	public static synchronized ItemListHolder getInstance() {
		return instance;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public List<ServiceEntry> getItems() {
		return items;
	}
}

/*
 * Holds a bookmark's name, URL and note, each starting as an empty string so reads return non-null
 * text before any setter runs.
 */
package com.belreno.model;

public class BookmarkInfo {
	private String name="";
	private String url="";
	private String note="";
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
	public void setNote(String note) {
		this.note = note;
	}
}

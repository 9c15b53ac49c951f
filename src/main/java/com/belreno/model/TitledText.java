/*
 * Holds a title and content pair, both starting as empty strings.
 */
package com.belreno.model;

public class TitledText {
	private String title = "";
	private String content = "";

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

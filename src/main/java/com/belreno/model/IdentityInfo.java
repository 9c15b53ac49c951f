/*
 * Holds a name plus a guid that defaults to a fresh lowercase UUID without braces, so each new
 * instance starts with a distinct id.
 */
package com.belreno.model;

import java.util.UUID;

public class IdentityInfo {
	private String guid = UUID.randomUUID().toString().toLowerCase();
	private String name = "";
	private String description = "";
	
	public String getGuid() {
		return guid;
	}
	
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}

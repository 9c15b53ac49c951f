/*
 * Plain holder for one config entry's key, name, value, description, size and flags; every string
 * starts empty and every number zero. Key, description and size can be set here but have no
 * getters.
 */
package com.belreno.model;

public class ConfigEntry {
	private String key = "";
	private String name = "";
	private String value = "";
	private String description = "";
	private long size = 0;
	private int flags = 0;

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return this.flags;
	}
}

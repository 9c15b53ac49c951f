/*
 * Holds a name and a count. Every accessor is synchronized on the instance, so each single read or
 * write is atomic.
 */
package com.belreno.model;

public class NameCount {
	private String name = "";
	private int count = 0;

	public synchronized String getName() {
		return name;
	}

	public synchronized int getCount() {
		return count;
	}

	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized void setCount(int count) {
		this.count = count;
	}
}

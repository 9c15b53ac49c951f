/*
 * Image sizes whose numbers getCachedImageUrl appends as the type query parameter.
 */
package com.belreno.utils;

public enum ImageQuality{
	thumb(0),
	original(1);

	private int value;

	ImageQuality(int value) {
		this.value = value;
	}

	public int getValue(){
		return value;
	}
}

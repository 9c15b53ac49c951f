package com.lidroid.xutils.bitmap.core;

/** Stand-in for xUtils 2.x (served by no registry): a width and height limit for decoding. */
public class BitmapSize {
	public final int width, height;

	public BitmapSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

package com.lidroid.xutils.bitmap.callback;

/** Stand-in for xUtils 2.x (served by no registry): where a loaded bitmap came from. */
public enum BitmapLoadFrom {
	MEMORY_CACHE, DISK_CACHE, URI
}

package com.belreno.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Shared memory cache of decoded thumbnails, up to an eighth of the VM's memory. */
public class BitmapCache {
	private static final BitmapCache instance = new BitmapCache();
	private LruCache<String, Bitmap> cache;

	private BitmapCache() {
		init();
	}

	public static BitmapCache getInstance() {
		return instance;
	}

	/** Starts with an empty cache. */
	public void init() {
		cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public Bitmap get(String key) {
		return cache.get(key);
	}

	/** A failed decode (null), which every caller stores as it comes, is not kept. */
	public void put(String key, Bitmap bitmap) {
		if (bitmap != null)
			cache.put(key, bitmap);
	}
}

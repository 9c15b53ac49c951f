/*
 * Two-level cache keyed by string. addBitmap puts a drawable in an LruCache sized in bytes and,
 * when a disk folder is set, writes the bitmap once as a PNG. getBitmap checks memory first and
 * then decodes the file.
 */
package com.belreno.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Memory cache of drawables, backed by PNG files in the config's disk folder when enabled.
 */
class ImageCache {
	private final LruCache<String, BitmapDrawable> memory;
	private final File diskDir;

	ImageCache(ImageCacheConfig config) {
		memory = new LruCache<String, BitmapDrawable>(config.memCacheSize) {
			@Override
			protected int sizeOf(String key, BitmapDrawable value) {
				// Weighs each entry by its bitmap's byte count, so memCacheSize is a budget in
				// bytes.
				return value.getBitmap().getByteCount();
			}
		};
		diskDir = config.diskCacheEnabled ? config.diskCacheDir : null;
		if (diskDir != null) {
			diskDir.mkdirs();
		}
	}

	BitmapDrawable getFromMemory(String key) {
		return memory.get(key);
	}

	Bitmap getBitmap(String key) {
		BitmapDrawable drawable = memory.get(key);
		if (drawable != null) {
			return drawable.getBitmap();
		}
		File file = diskFile(key);
		return file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	void addBitmap(String key, BitmapDrawable drawable) {
		memory.put(key, drawable);
		File file = diskFile(key);
		// An existing file is never rewritten, so the first image stored under a key stays on
		// disk.
		if (file != null && !file.exists()) {
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				// A failed write removes the partial file so that a later getBitmap does not
				// decode it.
				file.delete();
			}
		}
	}

	private File diskFile(String key) {
		return diskDir == null ? null : new File(diskDir, Integer.toHexString(key.hashCode()));
	}
}

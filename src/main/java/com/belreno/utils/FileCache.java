/*
 * Maps each key to a file through FileCache2, which is also told of every write, read and expiry
 * so it can enforce its limits. Reads decode the whole file as UTF-8, check the time prefix, and
 * hand back the value without it.
 */
package com.belreno.utils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small string cache on disk, one file per key, under the app cache dir. FileCache2 keeps the
 * folder within its size and file limits; values stored with a timeout carry an
 * ExpiringTokenCodec prefix and read as null once expired.
 */
public class FileCache {
	private static FileCache instance;
	private final FileCache2 files;

	private FileCache(File dir) {
		dir.mkdirs();
		// The cap is 50 MB, and the file count limit is Integer.MAX_VALUE, so in effect only size
		// bounds the folder.
		files = new FileCache2(this, dir, 50 * 1024 * 1024, Integer.MAX_VALUE);
	}

	/**
	 * Created once, under the cache dir of the first context passed in.
	 */
	public static synchronized FileCache get(Context ctx) {
		if (instance == null) {
			instance = new FileCache(new File(ctx.getCacheDir(), "FileCache"));
		}
		return instance;
	}

	public void putString(String key, String value) {
		File file = files.keyToFile(key);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			files.storeFile(file);
		} catch (IOException e) {
			// A failed write removes the partial file so that it is never read back.
			file.delete();
		}
	}

	public void putWithTimeout(String key, String value, int seconds) {
		putString(key, ExpiringTokenCodec.prefixWithTime(seconds, value));
	}

	/** The stored value, or null when there is none or it has expired. */
	public String getString(String key) {
		File file = files.keyToFile(key);
		if (!file.exists()) {
			return null;
		}
		String value;
		try {
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
			value = new String(data, "UTF-8");
		} catch (IOException e) {
			return null;
		}
		if (ExpiringTokenCodec.isExpired(value)) {
			// An expired value is removed from FileCache2 by the read that finds it.
			files.removeKey(key);
			return null;
		}
		files.touchFile(key);
		return ExpiringTokenCodec.stripTimePrefix(value);
	}
}

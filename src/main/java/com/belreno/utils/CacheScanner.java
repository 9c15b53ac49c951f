/*
 * Runnable that scans a FileCache2 directory once, seeding its timestamp map from last-modified
 * times and setting its total size and file count; an unlistable directory leaves them unchanged.
 */
package com.belreno.utils;

import java.io.File;

class CacheScanner implements Runnable {

	final FileCache2 cache;

	CacheScanner(FileCache2 cache) {
		this.cache = cache;
	}

	@Override
	public void run() {

		int fileCount = 0;
		int totalSize = 0;

		File[] files = cache.directory.listFiles();
		if (files != null) {
			for (File f : files) {
				totalSize += cache.sizeOf(f);
				++fileCount;
				cache.fileTimes.put(f, f.lastModified());
			}
			cache.totalSize.set(totalSize);
			cache.fileCount.set(fileCount);
		}
	}

}

/*
 * Tracks files in one directory with a size cap and a file-count cap, evicting the least recently
 * stamped file first. CacheScanner, started from the constructor on its own thread, seeds the
 * timestamp map and the counters from disk. storeFile makes room and then records a new file,
 * touchFile stamps an access, and removeKey deletes an entry and adjusts the counters. Keys are
 * mapped to file names by hashCode. The counters are accurate only once the scan has set them.
 */
package com.belreno.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache2 {
	final FileCache backend;
    /**
     * The last-use time of each tracked file; evictOldest uses it as the eviction order.
     */
    final Map<File, Long> fileTimes;
    protected File directory;
    private final long maxSize;
    private final int maxFiles;

    final AtomicLong totalSize;
    final AtomicInteger fileCount;

    FileCache2(FileCache backend, File dir, long maxSize, int maxFiles) {
    	this.backend = backend;
        this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        this.directory = dir;
        this.maxSize = maxSize;
        this.maxFiles = maxFiles;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();

        // The scan runs at the same time as the constructor's caller, and its set calls replace
        // the counters wholesale.
        startScanner();
    }

    private void startScanner() {
        new Thread(new CacheScanner(this)).start();
    }

    void storeFile(File file) {
        // evict one or more files so we have room for the new one
        int fc = fileCount.get();
        // Example with maxFiles 3 and 3 files held: fc becomes 4 and one file is evicted, fc drops
        // to 2, then ++fc is 3 and the loop ends; the count returns to 3 on the next line.
        while (++fc > maxFiles) {
            long freed = evictOldest();
            totalSize.addAndGet(-freed);
            fc = fileCount.addAndGet(-1);
        }
        fileCount.addAndGet(1);

        // evict files until total size hits the target
        long fileSize = sizeOf(file);
        long ts = totalSize.get();
        // Evicts until the new file fits under maxSize or nothing tracked is left; a file larger
        // than maxSize is kept anyway.
        while (ts + fileSize > maxSize && !fileTimes.isEmpty()) {
            long freed = evictOldest();
            ts = totalSize.addAndGet(-freed);
        }
        totalSize.addAndGet(fileSize);

        Long now = System.currentTimeMillis();
        file.setLastModified(now);
        this.fileTimes.put(file, now);
    }

    File touchFile(String key) {
        // when accessing a file, we update the timestamp on it, so we can easily delete the oldest
        File result = keyToFile(key);
        Long now = System.currentTimeMillis();
        result.setLastModified(now);
        fileTimes.put(result, now);
        return result;
    }

    File keyToFile(String key) {
        // The decimal hash, which may be negative, keeps every name inside the directory; keys
        // with equal hashCode share one file.
        String h = key.hashCode() + ""; // we don't want key values to escape the directory where we cache
        return new File(directory, h);
    }

    final boolean removeKey(String key) {
        File f = keyToFile(key);
        // The size is read before deleting, because a deleted file reports length 0.
        long size = sizeOf(f);
        boolean deleted = f.delete();
        if (deleted && fileTimes.remove(f) != null) {
            totalSize.addAndGet(-size);
            fileCount.addAndGet(-1);
        }
        return deleted;
    }

    private long evictOldest() {
        if (fileTimes.isEmpty()) return 0;
        Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
        File oldest= null;
        Long oldestTime = null;
        // Iterating a synchronizedMap view requires holding the map's lock so that puts from other
        // threads can't change it mid-scan.
        synchronized (fileTimes) {
            for (Map.Entry<File, Long> e : entries) {
                if (oldest == null) {
                    oldest = e.getKey();
                    oldestTime = e.getValue();
                } else {
                    Long cur = e.getValue();
                    if (cur < oldestTime) {
                        oldest = e.getKey();
                        oldestTime = cur;
                    }
                }
            }
        }
        // Measured before delete, and the file leaves the map only if the delete succeeds.
        long freed = sizeOf(oldest);
        if (oldest.delete())
            fileTimes.remove(oldest);

        return freed;
    }

    long sizeOf(File f) {
       return f.length();
    }
}

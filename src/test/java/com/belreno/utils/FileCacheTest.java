/*
 * Checks FileCache under Robolectric: a missing key gives null, plain and timed strings are still
 * read through a second FileCache.get, and an entry stored with a zero timeout is gone after a
 * short wait.
 */
package com.belreno.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
	@Test
	public void keepsStringsOnDiskAndDropsThemOnceExpired() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		FileCache cache = FileCache.get(ctx);
		assertNull(cache.getString("missing"));
		cache.putString("cacheImageKey:UserId:1alice", "http://127.0.0.1/h.png");
		cache.putWithTimeout("cacheFileInfos", "[1,2]", 300);
		cache.putWithTimeout("short", "gone", 0);
		// The pause lets the zero-timeout entry pass its deadline before it is read back.
		Thread.sleep(5);
		FileCache again = FileCache.get(ctx);
		assertEquals("http://127.0.0.1/h.png", again.getString("cacheImageKey:UserId:1alice"));
		assertEquals("[1,2]", again.getString("cacheFileInfos"));
		assertNull(again.getString("short"));
	}
}

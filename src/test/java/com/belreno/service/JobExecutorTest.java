/*
 * Checks that JobExecutor.notifyListeners keeps going after a listener throws, and does not pass
 * the exception on.
 */
package com.belreno.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobExecutorTest {
	@Test
	public void jobExecutorRunsEveryJobPastAFailingOne() {
		JobExecutor jobs = new JobExecutor();
		final int[] ran = { 0 };
		jobs.addListener((Job) () -> { throw new IllegalStateException(); });
		jobs.addListener((Job) () -> ran[0]++);
		// The first job throws IllegalStateException. The test would fail if notifyListeners
		// rethrew it, and ran reaching 1 shows the second job still ran.
		jobs.notifyListeners();
		assertEquals(1, ran[0]);
	}
}

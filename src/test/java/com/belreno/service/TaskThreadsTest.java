package com.belreno.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskThreadsTest {
	static class Biz extends BizTask {
		final CountDownLatch done = new CountDownLatch(1);
		String thread;
		Biz() { super("test"); }
		@Override public void execute() { thread = Thread.currentThread().getName(); done.countDown(); }
	}

	static class Background extends BackgroundTask {
		final CountDownLatch done = new CountDownLatch(1);
		String thread;
		Background() { super("test"); }
		@Override public void performTask() { thread = Thread.currentThread().getName(); done.countDown(); }
	}

	@Test
	public void tasksRunOnTheirThreadsAlsoAfterAStopAndStart() throws Exception {
		Biz biz = new Biz();
		TaskThread.runTask(biz);
		assertTrue(biz.done.await(5, TimeUnit.SECONDS));
		assertEquals("RTXMobileThread", biz.thread);

		TaskThread.getInstance().quitThread();
		BackgroundThread.getInstance().shutdown();

		Biz later = new Biz();
		TaskThread.runTask(later);
		assertTrue(later.done.await(5, TimeUnit.SECONDS));
		Background bg = new Background();
		BackgroundThread.runTask(bg);
		assertTrue(bg.done.await(5, TimeUnit.SECONDS));
		assertEquals("RTXBackgroudThread", bg.thread);
	}

	@Test
	public void jobExecutorRunsEveryJobPastAFailingOne() {
		JobExecutor jobs = new JobExecutor();
		final int[] ran = { 0 };
		jobs.addListener((Job) () -> { throw new IllegalStateException(); });
		jobs.addListener((Job) () -> ran[0]++);
		jobs.notifyListeners();
		assertEquals(1, ran[0]);
	}
}

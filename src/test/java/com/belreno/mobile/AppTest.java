/*
 * Checks App startup under Robolectric. Logging gets a logcat appender at once and a file appender
 * only after external storage is reported mounted, and the app's named threads must be running.
 * The second test creates, destroys and recreates BizService. Each time it checks that
 * saveServerInfo reaches SharedPreferences through the task thread, so tasks keep running across a
 * service restart.
 */
package com.belreno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import ch.qos.logback.classic.Logger;

import com.belreno.service.BizService;
import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.slf4j.LoggerFactory;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startsLoggingFromTheRawConfigAndTheServiceThreads() {
		Logger root = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
		assertTrue(root.getAppender("LOGCAT") != null);
		// The file appender waits for storage; the broadcast below reports it mounted, and after
		// the looper idles the appender must exist.
		assertNull(root.getAppender("FILE")); // no writable storage yet
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		App.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).getAppender("FILE") != null);
		// The names are matched exactly as the app spells them.
		assertTrue(threadNames().containsAll(List.of("RTXMobileThread", "RTXBackgroudThread")));
		assertTrue(App.started);
	}

	@Test
	public void tasksRunOnTheTaskThreadAlsoAfterBizServiceStopsAndStartsAgain() throws Exception {
		ServiceController<BizService> service = Robolectric.buildService(BizService.class).create();
		saveServerInfoRuns("1");
		service.destroy();
		// Destroying the service must clear App.started and end the mobile thread.
		assertFalse(App.started);
		assertFalse(threadNames().contains("RTXMobileThread"));
		Robolectric.buildService(BizService.class).create();
		saveServerInfoRuns("2");
	}

	/** saveServerInfo posts SaveServerInfoTask to the task thread, which stores the server address. */
	private static void saveServerInfoRuns(String port) throws InterruptedException {
		ServiceManager.getInstance().saveServerInfo("127.0.0.1", port);
		SharedPreferences prefs = App.appContext.getSharedPreferences("com.belreno.private", 0);
		// Polls up to 100 times at 20 ms (two seconds) for the port; each call passes a different
		// port, so a value left by the earlier run cannot pass.
		for (int i = 0; i < 100 && !port.equals(prefs.getString("SERVERPORT", null)); i++) Thread.sleep(20);
		assertEquals(port, prefs.getString("SERVERPORT", null));
	}

	private static List<String> threadNames() {
		List<String> names = new ArrayList<String>();
		for (Thread t : Thread.getAllStackTraces().keySet()) if (t.isAlive()) names.add(t.getName());
		return names;
	}
}

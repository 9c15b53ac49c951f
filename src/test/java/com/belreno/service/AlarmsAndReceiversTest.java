/*
 * Drives the app's alarms and broadcasts under Robolectric and checks what they start or record.
 * fireAlarm takes the next alarm from the shadow AlarmManager, sends its PendingIntent, and idles
 * the main looper so the receiver runs. Each test sets an alarm or sends a broadcast through app
 * code, then looks at the started service, the shared preferences, the event bus or the
 * ServerConfig flag. The time zone and clock are changed only around scheduling, and the zone is
 * restored in a finally block.
 */
package com.belreno.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.utils.ServerConfig;

import java.time.Instant;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The alarms and broadcasts that reach the service tasks through the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsAndReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Fires the one alarm set, as AlarmManager would; its PendingIntent must be immutable (targetSdk 31+). */
	private void fireAlarm() throws Exception {
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// getNextScheduledAlarm removes the alarm from the shadow's list, unlike
		// peekNextScheduledAlarm, so each call of fireAlarm fires a different alarm.
		ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertTrue(shadowOf(alarm.operation).isImmutable());
		alarm.operation.send();
		// Idling delivers the broadcast the PendingIntent sent, so its receiver has run before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keepAliveAlarmStartsKeepAliveService() throws Exception {
		// The test expects getWakeLock to set the keep-alive alarm that fireAlarm then sends.
		KeepAliveService.getWakeLock(app);
		fireAlarm();
		assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** NetworkClient is instrumented so that its clock is the one the test sets. */
	@Test
	@Config(instrumentedPackages = "com.belreno.mobile.client.NetworkClient")
	public void dailyClearAlarmClearsOldMessagesAndRecordsTheRun() throws Exception {
		// Turns on clearing of old messages before the alarm is scheduled and fired.
		GeneralSettings.getInstance().setClearMsgPreferred(true);
		final boolean[] notified = { false };
		// The one-element array lets the lambda record that the event bus notified status
		// listeners.
		ServiceManager.getInstance().getEventBus().addListener((StatusListener) () -> notified[0] = true);
		TimeZone zone = TimeZone.getDefault();
		try {
			// 18:04 UTC on a UTC phone is 02:04 the next day in GMT+8: the next 02:00 there is 23 h 56 min ahead
			TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
			SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-15T18:04:00Z").toEpochMilli());
			ServiceManager.getInstance().getImManager().scheduleClearMsgAlarm();
		} finally {
			// Restores the default zone even if scheduling throws, so later tests don't run in
			// UTC.
			TimeZone.setDefault(zone);
		}
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// 23 h 56 min is 1436 minutes, or 86,160,000 ms. The alarm is set on the elapsed-realtime
		// clock, so the delay is measured against elapsedRealtime rather than wall time.
		assertEquals((23 * 60 + 56) * 60_000L, shadowOf(am).peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
		fireAlarm();
		// The run stores its record under last_clear_record in that preference file.
		assertNotNull(app.getSharedPreferences("last_clear_record_preference", 0).getString("last_clear_record", null));
		assertTrue(notified[0]);
	}

	@Test
	public void onlyThisAppsReplacementRestartsTheService() {
		// The same Intent is reused, and only its data changes between the two calls; the package
		// named in the data decides whether the service is started.
		Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED).setClass(app, BootReceiver.class); // as handed to a manifest receiver
		new BootReceiver().onReceive(app, replaced.setData(Uri.parse("package:com.example.other")));
		assertNull(shadowOf(app).getNextStartedService());
		// Only data naming this app's package, read from R.string.app_package_name, starts
		// BizService.
		new BootReceiver().onReceive(app, replaced.setData(Uri.parse("package:" + app.getString(R.string.app_package_name))));
		assertEquals(BizService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void connectivityBroadcastReachesTheNetworkClient() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, so the broadcast reports the connection as gone.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Cleared first, so that only this broadcast's handling can set it again.
		ServerConfig.initialized = false;
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// The flag can be set after idle returns, so it is polled up to 100 times at 20 ms
		// intervals, about 2 s.
		for (int i = 0; i < 100 && !ServerConfig.initialized; i++) Thread.sleep(20);
		assertTrue(ServerConfig.initialized); // no network: marked lost
	}
}

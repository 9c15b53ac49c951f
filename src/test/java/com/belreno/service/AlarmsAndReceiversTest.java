package com.belreno.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belreno.model.GeneralSettings;
import com.belreno.utils.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The alarms and broadcasts that reach the service tasks through the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsAndReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Fires the one alarm set, as AlarmManager would; its PendingIntent must be immutable (targetSdk 31+). */
	private void fireAlarm() throws Exception {
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertTrue(shadowOf(alarm.operation).isImmutable());
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void keepAliveAlarmStartsKeepAliveService() throws Exception {
		KeepAliveService.getWakeLock(app);
		fireAlarm();
		assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void dailyClearAlarmClearsOldMessagesAndRecordsTheRun() throws Exception {
		GeneralSettings.getInstance().setClearMsgPreferred(true);
		final boolean[] notified = { false };
		ServiceManager.getInstance().getEventBus().addListener((StatusListener) () -> notified[0] = true);
		ServiceManager.getInstance().getImManager().scheduleClearMsgAlarm();
		fireAlarm();
		assertNotNull(app.getSharedPreferences("last_clear_record_preference", 0).getString("last_clear_record", null));
		assertTrue(notified[0]);
	}

	@Test
	public void connectivityBroadcastReachesTheNetworkClient() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ServerConfig.initialized = false;
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 100 && !ServerConfig.initialized; i++) Thread.sleep(20);
		assertTrue(ServerConfig.initialized); // no network: marked lost
	}
}

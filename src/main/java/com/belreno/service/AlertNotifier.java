/*
 * Decides for each incoming message whether to vibrate, play the default notification sound, post
 * a new-message notification that opens the app when tapped, or do nothing. The choice depends on
 * the no-disturb setting and on whether the app is visible and unlocked. One shared soundPlaying
 * flag keeps the ringtone and vibration from overlapping. notifyState keeps the ongoing running
 * notification hidden while a new-message notification is pending. Both notifications use fixed
 * ids so the matching cancel methods can remove them.
 */
package com.belreno.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.model.UpdateHelper;
import com.belreno.model.cache.ChatDatabase;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays the new message alert (sound and vibration) and shows the status bar notifications.
 */
public class AlertNotifier {

	/**
	 * Created eagerly, so every caller shares one player, vibrator and set of flags.
	 */
	private static AlertNotifier instance = new AlertNotifier();

	private static final Logger LOG = LoggerFactory.getLogger("SERVI");

	public static AlertNotifier getInstance() {
		return instance;
	}

	/**
	 * Package-private so SoundCompletionListener can clear it when playback ends; while it is
	 * true, both playRingtone and vibrateDevice return at once.
	 */
	boolean soundPlaying = false;
	private MediaPlayer player = null;
	private Vibrator vibrator = null;
	/**
	 * Passed with repeat index -1, so the pattern plays once and lasts about 1280 ms in total.
	 */
	private long[] vibratePattern = new long[] { 800,
			50, 400, 30 };// 等待-震动-等待-震动，单位为ms
	/**
	 * Set to 1 by notifyNewMessage and back to 0 by cancelNewMessageNotification;
	 * showRunningNotification does nothing while it is 1.
	 */
	private int notifyState = 0;

	private AlertNotifier() {

	}

	/**
	 * True only when a process whose name equals the app_package_name string has foreground
	 * importance; a null process list counts as background.
	 */
	private boolean isAppInForeground() {
		Context context = App.appContext;
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
		if (list != null) {
			String pkg = context.getString(R.string.app_package_name);
			for (RunningAppProcessInfo proc : list) {
				if (proc.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& proc.processName.equals(pkg))
					return true;
			}
		}
		return false;
	}

	private boolean isKeyguardLocked() {
		Context context = App.appContext;
		KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return manager.inKeyguardRestrictedInputMode();
	}

	private void playSoundAlert() {
		playRingtone();
	}

	private void vibrateAlert() {
		vibrateDevice();
	}

	/**
	 * Outcomes: no-disturb off and app visible and unlocked gives vibration only; no-disturb off
	 * otherwise gives sound, vibration and the notification; no-disturb on while hidden or locked
	 * gives the notification alone; no-disturb on while visible and unlocked gives nothing.
	 */
	public void notifyNewMessage(boolean playAlert) {
		if(UpdateHelper.isYouDoUpdateShared()){
			return;
		}

		// Cancelling first resets notifyState to 0, so the 1 set next survives even when a branch
		// below returns early.
		cancelNewMessageNotification();

		notifyState = 1;

		GeneralSettings settings = GeneralSettings.getInstance();

		// The running notification is removed on every path past the update check, including paths
		// that post nothing.
		cancelRunningNotification();

		if (!settings.isNoDisturbPreferred()) {
			if (isAppInForeground() && !isKeyguardLocked()) {

				vibrateAlert();
				return;
			} else {

				// When the ringtone actually starts, soundPlaying stays true, so the vibrateAlert
				// call right after it returns without vibrating.
				playSoundAlert();
				vibrateAlert();
				
			}
		}else if(!(isAppInForeground() && !isKeyguardLocked())){
			
		}else{
			return;
		}


		Context context = App.appContext;
		Intent notificationIntent = null;
		ChatDatabase cache = ChatDatabase.getInstance();
		// With no users stored, the intent stays null and no notification is posted.
		if (cache.getUsersCount() > 0) {

			notificationIntent = new Intent(context, MainActivity2.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}

		if (notificationIntent != null) {
			String title = context.getString(R.string.str_notify_new_message_title);
			String alert = context.getString(R.string.str_notify_new_message_prompt);

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// FLAG_UPDATE_CURRENT refreshes an existing pending intent with request code 0 instead
			// of creating a second one.
			PendingIntent content = PendingIntent.getActivity(context, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			int icon = getHintIconId();
			Notification notification = new Notification(icon, alert, System.currentTimeMillis());
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(context, title, alert, content);
			// Same id that cancelNewMessageNotification removes, so each new message replaces the
			// previous notification.
			notificationManager.notify(1342177281, notification);
		}
	}

	private int getHintIconId() {
		return R.drawable.app_hint_icon;
	}

	public void cancelNewMessageNotification() {
		Context context = App.appContext;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(1342177281);
		notifyState = 0;
	}

	/**
	 * At notification volume zero, playback is skipped and the flag cleared at once; otherwise the
	 * flag stays true until SoundCompletionListener or the catch block clears it.
	 */
	private void playRingtone() {
		if (soundPlaying) {
			return;
		}
		try {
			soundPlaying = true;

			Context context = App.appContext;
			// the audio manager
			AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if (mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
				soundPlaying = false;
				return;
			}

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			// The player is lazily created so we don't need to keep a
			// MediaPlayer running when it's not needed.
			if (player == null) {
				player = MediaPlayer.create(App.appContext, soundUri);
				if (player != null) {
					// MediaPlayer.create returns a player that is already prepared; stopping it
					// reaches the state from which the shared prepare and start below work for
					// both new and reused players.
					player.stop();
				}
				player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				player.setLooping(false);
				player.setOnCompletionListener(new SoundCompletionListener(this));
			} else {
				// A reused player has finished playing; stop followed by prepare returns it to a
				// startable state.
				player.stop();
			}

			player.prepare();

			player.start();
		} catch (Exception e) {
			// Any failure discards the player, so the next call builds a fresh one.
			if (player != null) {
				player.release();
				player = null;
			}
			LOG.error("SoundUtils", e);
			soundPlaying = false;
		}
	}

	private void vibrateDevice() {
		// Because the flag is cleared right after vibrate returns, only a playing ringtone blocks
		// vibration.
		if (soundPlaying) {
			return;
		}
		try {
			soundPlaying = true;

			// Vibrate the mobile phone
			Context context = App.appContext;
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibrator.vibrate(vibratePattern, -1);
			soundPlaying = false;
		} catch (Exception e) {
			if (vibrator != null) {
				vibrator = null;
			}
			LOG.error("SoundUtils", e);
			soundPlaying = false;
		}
	}

	/**
	 * Posts an ongoing, non-clearable notification with lights that opens MainActivity2 when
	 * tapped; skipped during the update check or while a new-message notification is pending.
	 */
	public void showRunningNotification() {
		if(UpdateHelper.isYouDoUpdateShared()){
			return;
		}

		if(notifyState == 1){
			return;
		}

		Context context = App.appContext;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.app_icon;
		Notification notification = new Notification(icon, "",
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;// 设置灯光效果

		// 设置灯光亮起时长
		notification.ledOnMS = 5000;
		notification.setLatestEventInfo(context, context.getString(R.string.app_name),
				context.getString(R.string.str_is_Running), PendingIntent.getActivity(context, 0, new Intent(
						context, MainActivity2.class), PendingIntent.FLAG_IMMUTABLE));
		notificationManager.notify(1342177282, notification);
	}

	public void cancelRunningNotification() {
		NotificationManager notificationManager = (NotificationManager) App.appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(1342177282);
	}

}

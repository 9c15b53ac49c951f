/*
 * Reads and writes the "share_update_youdo" flag and opens UpdateToYouDoActivity. All three
 * methods are synchronized on the class, so none of them run at the same time.
 */
package com.belreno.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belreno.activity.UpdateToYouDoActivity;
import com.belreno.mobile.App;

public class UpdateHelper {
	public static synchronized boolean isYouDoUpdateShared() {
		// Requires App.appContext to be set; shares the "com.belreno.private" file with UserAccount.
		SharedPreferences settings = App.appContext.getSharedPreferences(
				"com.belreno.private", Context.MODE_PRIVATE);
		// Gives false when the flag was never written.
		return settings.getBoolean("share_update_youdo", false);
	}

	public static synchronized void setYouDoUpdateShared(boolean shared) {
		SharedPreferences settings = App.appContext.getSharedPreferences(
				"com.belreno.private", Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean("share_update_youdo", shared);
		editor.commit();
	}

	public static synchronized void openUpdateToYouDo(Context context) {
		// context must be an Activity, or the cast throws ClassCastException. The current activity
		// finishes right after starting the new screen, so back navigation does not return to it.
		Activity activity = (Activity) context;
		Intent intent = new Intent(context, UpdateToYouDoActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}

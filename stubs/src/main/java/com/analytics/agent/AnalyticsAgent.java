package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK the screens report to: logs each screen's pause and resume. */
public class AnalyticsAgent {
	public static void onResume(Context context) {
		Log.d("AnalyticsAgent", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("AnalyticsAgent", "pause " + context.getClass().getSimpleName());
	}
}

package com.stats.agent;

import android.content.Context;
import android.util.Log;

/** Stand-in for the stats SDK the screens report to: logs each screen's pause and resume. */
public class StatsAgent {
	public static void onResume(Context context) {
		Log.d("StatsAgent", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("StatsAgent", "pause " + context.getClass().getSimpleName());
	}
}

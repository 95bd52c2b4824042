/*
 * Logs the simple class name of each activity passed to register, at info level under the
 * ActivityTracker tag, and keeps nothing else.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.app.Activity;
import android.util.Log;

/**
 * Records each page that is shown, as a log line.
 */
public final class ActivityTracker {
	private static final String TAG = "ActivityTracker";

	private ActivityTracker() {
	}

	public static void register(Activity activity) {
		Log.i(TAG, "Shown: " + activity.getClass().getSimpleName());
	}
}

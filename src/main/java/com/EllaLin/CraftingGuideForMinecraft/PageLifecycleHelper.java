/*
 * Static hooks with empty bodies. Each takes the activity, and onCreate also takes the content
 * layout and the animation, but none of them reads or changes its arguments. Calls in any order,
 * or repeated calls, therefore have no effect.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hooks that every page calls at each step of its life cycle. No page asks for an animation
 * other than NONE, and no app-wide work runs at these steps, so the hooks hold none.
 */
public final class PageLifecycleHelper {
	private PageLifecycleHelper() {
	}

	public static void onCreate(Activity activity, LinearLayout content, ContentAnimation animation) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}
}

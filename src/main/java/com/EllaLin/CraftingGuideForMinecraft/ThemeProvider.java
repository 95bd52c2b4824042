/*
 * Resolves a name to the app's own colour resource of that name and returns its colour value.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.content.Context;

/**
 * Gives the action bar colour of a named theme: the colour resource of that name.
 */
public class ThemeProvider {
	public int resolve(Context context, String name) {
		// An unknown name yields id 0, which getColor rejects with Resources.NotFoundException.
		int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
		return context.getResources().getColor(id);
	}
}

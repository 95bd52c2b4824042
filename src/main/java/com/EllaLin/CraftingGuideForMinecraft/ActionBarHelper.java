/*
 * Static helpers that every page calls to set up its action bar and the options menu it shares
 * with the other pages. The bar's display options come from one integer resource, the menu from
 * one menu resource, and a tapped menu item is mapped to the page activity it opens. The class
 * holds no state: each call works only on the bar, menu or activity passed in.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and options menu that all pages share.
 */
public final class ActionBarHelper {
	private ActionBarHelper() {
	}

	// The bar's display options, one setting for all pages.
	public static int getActionBarStyle(Activity activity) {
		return activity.getResources().getInteger(R.integer.action_bar_style);
	}

	/**
	 * Sets the home-as-up arrow and a solid background in one call; color is a colour value such
	 * as ThemeProvider.resolve returns, not a resource id.
	 */
	public static void configureActionBar(ActionBar actionBar, boolean homeAsUp, int color) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	/**
	 * Unlike updateActionBar, this expects a non-null bar, and it also copies the activity's title
	 * onto the bar.
	 */
	public static void styleActionBar(Activity activity, ActionBar actionBar, int style) {
		actionBar.setDisplayOptions(style);
		actionBar.setTitle(activity.getTitle());
	}

	// onStart passes the bar unchecked, so it may be null.
	public static void updateActionBar(ActionBar actionBar, int style) {
		if (actionBar != null) {
			actionBar.setDisplayOptions(style);
		}
	}

	// Adds one item per page, so that each page can open the others.
	public static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.pages_menu, menu);
	}

	// Opens the page that the item names; any other item is left to the caller.
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		Class<? extends Activity> page;
		switch (item.getItemId()) {
			case R.id.page329777:
				page = Custompage329777.class;
				break;
			case R.id.page329778:
				page = Custompage329778.class;
				break;
			case R.id.page329779:
				page = Custompage329779.class;
				break;
			case R.id.page329781:
				page = Custompage329781.class;
				break;
			// Returning false lets the caller pass the item on. AppTest checks this with the home
			// item, which starts nothing.
			default:
				return false;
		}
		// The intent names only the target class and carries no extras.
		activity.startActivity(new Intent(activity, page));
		return true;
	}
}

/*
 * Robolectric tests that start activities in the runner's Android environment and read the results
 * back from shadows: the URL a WebView last loaded, the intents that were started, and the menu
 * the action bar built. The helpers optionsMenu and titles turn a window's view tree into a list
 * of menu titles for comparison with expected lists. ASSETS is the URL prefix of files in the
 * app's assets folder, and PageTest uses it too.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's start, its four pages and the menu that joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String ASSETS = "file:///android_asset/";

	/** The options menu as the action bar shows it. */
	static Menu optionsMenu(View view) {
		if (view instanceof ActionMenuView) {
			return ((ActionMenuView) view).getMenu();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Menu menu = optionsMenu(((ViewGroup) view).getChildAt(i));
				if (menu != null) {
					return menu;
				}
			}
		}
		return null;
	}

	static List<String> titles(Menu menu) {
		List<String> titles = new ArrayList<String>();
		// Titles keep menu order, so the list assertions also check the order of the items.
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle().toString());
		}
		return titles;
	}

	/** Starts the app as the launcher does and prints what its first page shows. */
	@Test
	public void launcherOpensFirstPage() throws Exception {
		// Resolves the launcher entry through the package manager rather than naming a class, so
		// the test follows whichever activity the manifest marks as the launcher.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();

		// The cast throws ClassCastException, failing the test, if the launcher activity is not
		// page 329777.
		Custompage329777 page = (Custompage329777) activity;
		String url = shadowOf(page.webView).getLastLoadedUrl();
		CharSequence title = page.getSupportActionBar().getTitle();
		List<String> menu = titles(optionsMenu(page.getWindow().getDecorView()));
		System.out.println("Started " + start.getSimpleName() + ": title \"" + title + "\", WebView loaded " + url + ", menu " + menu);

		assertEquals(ASSETS + "Custompage329777/index.html", url);
		assertEquals("Page 1", title.toString());
	}

	@Test
	public void eachPageLoadsItsOwnStartPage() throws Exception {
		for (Class<? extends Activity> type : Arrays.asList(Custompage329777.class, Custompage329778.class,
				Custompage329779.class, Custompage329781.class)) {
			// setup drives create, start, post-create, resume and visible, so the WebView has
			// loaded and the menu exists.
			Activity page = Robolectric.buildActivity(type).setup().get();
			String folder = type.getSimpleName();
			assertEquals(ASSETS + folder + "/index.html",
					shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
			// Opening the asset proves the file is packaged, because open throws IOException
			// otherwise.
			page.getAssets().open(folder + "/index.html").close();
		}
	}

	@Test
	public void menuOpensEachPage() {
		Custompage329777 page = Robolectric.buildActivity(Custompage329777.class).setup().get();
		assertEquals(Arrays.asList("Refresh", "Page 1", "Page 2", "Page 3", "Page 4"),
				titles(optionsMenu(page.getWindow().getDecorView())));

		// The shadow records the intent instead of starting the activity, so only the target class
		// of the next intent is checked.
		shadowOf(page).clickMenuItem(R.id.page329779);
		assertEquals(Custompage329779.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// An item that names no page is left to the platform.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
		assertNull(shadowOf(page).getNextStartedActivity());
	}
}

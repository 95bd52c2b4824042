/*
 * Tests page 329777 through its WebView shadow and the clients the page installs on it. The tests
 * reach those clients with getWebChromeClient, getWebViewClient and getDownloadListener and call
 * their callbacks by hand. open builds the page with the navigation-page extra but leaves each
 * test to choose how far to drive its life cycle, which progressBeforeTheMenuShowsOnceItIsBuilt
 * relies on. FOLDER is the page's asset folder URL, and NAVIGATION_PAGE is the key of the extra.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** What a page does with its WebView, through page 329777 and the clients it sets. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
	private static final String FOLDER = AppTest.ASSETS + "Custompage329777/";
	private static final String NAVIGATION_PAGE = "com.EllaLin.CraftingGuideForMinecraft.NAVIGATION_PAGE";

	private static ActivityController<Custompage329777> open(String navigationPage) {
		// A null navigationPage still puts the key into the intent, with a null value.
		Intent intent = new Intent().putExtra(NAVIGATION_PAGE, navigationPage);
		return Robolectric.buildActivity(Custompage329777.class, intent);
	}

	private static ShadowWebView webView(Custompage329777 page) {
		return shadowOf(page.webView);
	}

	private static MenuItem refreshItem(Custompage329777 page) {
		return AppTest.optionsMenu(page.getWindow().getDecorView()).findItem(R.id.refresh);
	}

	private static void pressBack(Custompage329777 page) {
		// Both the down event and the up event are sent, as a real key press sends them.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void navigationPageOpensThatPageOfTheFolderOnly() {
		// The path is appended to the folder. A path that climbs out with .., such as
		// /../Custompage329778/second.html, falls back to index.html instead.
		assertEquals(FOLDER + "second.html", webView(open("/second.html").setup().get()).getLastLoadedUrl());
		assertEquals(FOLDER + "index.html",
				webView(open("/../Custompage329778/second.html").setup().get()).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistoryThenCloses() {
		Custompage329777 page = open(null).setup().get();
		// With two history entries, the first back press steps to index.html. The second press
		// finds no history left and finishes the page.
		webView(page).pushEntryToHistory(FOLDER + "index.html");
		webView(page).pushEntryToHistory(FOLDER + "second.html");

		pressBack(page);
		assertEquals(FOLDER + "index.html", page.webView.getUrl());
		assertFalse(page.isFinishing());

		pressBack(page);
		assertTrue(page.isFinishing());
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading() {
		Custompage329777 page = open(null).setup().get();
		shadowOf(page).clickMenuItem(R.id.refresh);
		assertEquals(1, webView(page).getReloadInvocations());

		MenuItem refresh = refreshItem(page);
		// Progress 40 is below 100, so the refresh item gets a progress action view, and progress
		// 100 removes it.
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 40);
		assertNotNull(refresh.getActionView());
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 100);
		assertNull(refresh.getActionView());
	}

	@Test
	public void progressBeforeTheMenuShowsOnceItIsBuilt() {
		// Only create has run, so the options menu does not exist yet when progress 10 arrives.
		// The page's flag must carry that progress until the menu is built.
		ActivityController<Custompage329777> controller = open(null).create();
		Custompage329777 page = controller.get();
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 10);
		controller.start().postCreate(null).resume().visible();
		assertNotNull(refreshItem(page).getActionView());
	}

	@Test
	public void loadErrorShowsDialog() {
		// The shadow loads nothing, so the test raises the load error itself through the installed
		// client.
		Custompage329777 page = open("/missing.html").setup().get();
		webView(page).getWebViewClient().onReceivedError(page.webView, WebViewClient.ERROR_FILE_NOT_FOUND,
				"not found", FOLDER + "missing.html");

		// A showing dialog with the load-error message shows that showDialog(0) led to the dialog
		// DialogFactory builds.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.page_load_error), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void downloadOpensTheFileElsewhere() {
		Custompage329777 page = open(null).setup().get();
		// Only the URL reaches the intent; the listener ignores the other arguments.
		webView(page).getDownloadListener().onDownloadStart("https://example.org/guide.pdf", "agent", "", "application/pdf", 1L);

		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.org/guide.pdf"), intent.getData());
	}

	@Test
	public void webViewStateSurvivesRecreation() {
		ActivityController<Custompage329777> controller = open(null).setup();
		webView(controller.get()).pushEntryToHistory(FOLDER + "index.html");
		webView(controller.get()).pushEntryToHistory(FOLDER + "second.html");

		// recreate saves the state, destroys the activity and builds a new one. The URL and the
		// back history therefore have to come back from the saved bundle.
		controller.recreate();
		assertEquals(FOLDER + "second.html", controller.get().webView.getUrl());
		assertTrue(controller.get().webView.canGoBack());

		// The activity's own state, the views' among it, is saved beside the WebView's.
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		assertTrue(saved.containsKey("android:viewHierarchyState"));
	}

	@Test
	public void pauseAndResumeReachTheWebView() {
		ActivityController<Custompage329777> controller = open(null).setup();
		// setup includes resume, so by now the WebView has had onResume but not yet onPause.
		assertTrue(webView(controller.get()).wasOnResumeCalled());
		assertFalse(webView(controller.get()).wasOnPauseCalled());
		controller.pause();
		assertTrue(webView(controller.get()).wasOnPauseCalled());
	}
}

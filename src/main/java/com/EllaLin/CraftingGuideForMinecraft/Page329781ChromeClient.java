/*
 * Relays page 329781's WebView loading progress to that page. It writes the page's
 * showProgressOnCreate field and switches the refresh action between progress and normal.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in place of its refresh action.
 */
class Page329781ChromeClient extends WebChromeClient {
	private final Custompage329781 page;

	Page329781ChromeClient(Custompage329781 page) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show progress that began before the menu existed.
		page.showProgressOnCreate = newProgress < 100;
		// For example, progress 40 sets the flag and shows progress, while 100 clears it and hides
		// the progress.
		if (page.showProgressOnCreate) {
			page.showActionProgress();
		} else {
			page.hideActionProgress();
		}
	}
}

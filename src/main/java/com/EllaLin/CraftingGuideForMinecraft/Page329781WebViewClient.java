/*
 * Leaves link handling to WebViewClient's defaults and reacts only to load errors, by calling
 * showDialog(0) on page 329781. The error's code, text and URL are not used.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the page's WebView and tells the user when the page fails to load.
 */
class Page329781WebViewClient extends WebViewClient {
	private final Custompage329781 page;

	Page329781WebViewClient(Custompage329781 page) {
		this.page = page;
	}

	// This form is called for errors of the main page only.
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		page.showDialog(0);
	}
}

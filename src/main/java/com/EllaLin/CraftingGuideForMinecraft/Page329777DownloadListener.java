/*
 * When page 329777's WebView hands off a download, this starts a view intent for its URL from the
 * page. The user agent, disposition, type and length are not used.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that the WebView cannot show to an app that can open it.
 */
class Page329777DownloadListener implements DownloadListener {
	private final Custompage329777 page;

	Page329777DownloadListener(Custompage329777 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

/*
 * Shows bundled HTML pages in a WebView under an ActionBarSherlock action bar that has a refresh
 * item. onCreate styles the bar and attaches this page's chrome, web and download clients. It then
 * loads the intent's NAVIGATION_PAGE extra if that resolves under the asset folder; otherwise it
 * restores the saved WebView state, and failing that it loads a start URL from a string resource.
 * The lifecycle callbacks forward to PageLifecycleHelper and pause or resume the WebView and
 * cookie syncing.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage329778 extends SherlockActivity {
	private static ThemeProvider themeHelper = new ThemeProvider();
	
	/**
	 * Null until onCreateOptionsMenu sets it, so the progress methods do nothing before then.
	 */
	private MenuItem refreshItem;
	
    WebView webView;
	/**
	 * -1 means not yet chosen; onCreate looks the style up once, and onStart reapplies it on every
	 * start.
	 */
	int actionBarStyle = -1;
	private int pageIndex = -1;
	boolean enabled = true;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	/**
	 * Drives four zoom and viewport settings together in onCreate.
	 */
	private boolean zoomEnabled = true;
	
	
	@Override
	public void onBackPressed() {
		// Runs before super, whose default handling finishes the activity.
		PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Steps back through WebView history and consumes the key; the key reaches super only when
    	// no history is left.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
        	return true;
    	}

    	return super.onKeyDown(keyCode, event);
	}
	
	// Calls a no-argument WebView method by reflection, ignoring it where unavailable.
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// The method is looked up at run time, so the call is skipped rather than fatal
				// where WebView lacks it; any exception thrown inside the call is dropped too.
				WebView.class.getMethod(name).invoke(webView);
			}
			catch (NoSuchMethodException e)	{} 
			catch (IllegalAccessException e) {} 
			catch (InvocationTargetException e) {}
		}
	}
	
	// Checks that a page URL resolves to a location under the app's asset folder.
	private static boolean isAssetPage(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null || !path.startsWith("/android_asset/")) {
			return false;
		}
		// Backslashes become slashes first, so ".../Custompage329778/..\x" becomes
		// ".../Custompage329778/../x", has a ".." segment and is rejected.
		for (String segment : path.replace('\\', '/').split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}
	
	protected final void showActionProgress() {
		if (refreshItem != null) {
			// Replaces the item's icon with an indeterminate spinner; hideActionProgress passes
			// null to remove it.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideActionProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage329778);                
               
        if (actionBarStyle == -1) {
        	actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }
		
    	ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, themeHelper.resolve(this, "classic"));
			ActionBarHelper.styleActionBar(this, actionBar, actionBarStyle);
		}

		// Must come before onPause and onResume, whose getInstance calls throw if no instance
		// exists.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page329778ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Page329778WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Page329778DownloadListener(this));
		
		// getStringExtra returns null when the extra is absent, so navPage can be null as well as
		// empty.
		String navPage = "";
        Intent intent = getIntent();
        if (intent != null) {
        	navPage = intent.getStringExtra("com.EllaLin.CraftingGuideForMinecraft.NAVIGATION_PAGE");
        }
        
        String baseUrl = "file:///android_asset/Custompage329778";
        // The extra is appended with no separator, so "/help.html" yields
        // ".../Custompage329778/help.html". A valid extra is tested first, so it wins even over
        // saved state.
        if ((navPage != null) && !navPage.equals("") && isAssetPage(baseUrl + navPage)) {
        	webView.loadUrl(baseUrl + navPage);
        } else if (savedInstanceState != null) {
        	webView.restoreState(savedInstanceState);
        } else {
        	webView.loadUrl(getString(R.string.Custompage329778_webview_content));
        }
		
		PageLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), ContentAnimation.NONE);
		ActivityTracker.register(this);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showActionProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh counts as handled; other items go to ActionBarHelper first and reach super only
		// when it returns false.
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;
			default:
				handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onDestroy() {
		PageLifecycleHelper.onDestroy(this);
        super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The helper is told before super, then the WebView pauses and cookie syncing stops;
		// onResume instead calls super first and the helper last.
		PageLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		PageLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history in the bundle that onCreate restores from when no navigation
		// extra is given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onStart(this);
		
		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.updateActionBar(actionBar, actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycleHelper.onStop(this);
	}
}

/*
 * Builds the load-error alert but does not show it. Its OK button has a null listener, so pressing
 * it only dismisses the dialog.
 */
package com.EllaLin.CraftingGuideForMinecraft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' dialog 0, which tells that a page could not be loaded.
 */
public final class DialogFactory {
	private DialogFactory() {
	}

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(R.string.ok, null)
				.create();
	}
}

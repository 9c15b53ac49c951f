/*
 * When the collect dialog opened by DownloadSuccessUpdater is shown, toggles the soft keyboard
 * through the ChatActivity's InputMethodManager, reached via the updater's parent
 * DownloadCallback.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class DialogShowListener implements DialogInterface.OnShowListener {
	private final DownloadSuccessUpdater parentUpdater;
	
	DialogShowListener(DownloadSuccessUpdater parentUpdater) {
		this.parentUpdater = parentUpdater;
	}

	public void onShow(DialogInterface dialog) {
        // Toggle the soft input.
		parentUpdater.parentCallback.chatActivity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}

/*
 * Adds nothing to ProgressDialog; the constructor only passes the context on.
 */
package com.belreno.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog shown while a connection is made: a spinner with a message, closed by dismiss().
 */
public class LoadingDialog extends ProgressDialog {
	public LoadingDialog(Context context) {
		super(context);
	}
}

/*
 * Builds an AlertDialog whose positive button goes through this class's own onClick, which passes
 * the clicked Button view to the caller's View.OnClickListener; the negative button has no
 * listener, so the dialog's default dismissal is all it does.
 */
package com.belreno.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Asks to confirm a clear: the message with a confirm and a cancel button. Confirm hands the
 * button to the given listener, then the dialog closes; cancel only closes it.
 */
public class ClearConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener {
	final View.OnClickListener confirmListener;

	public ClearConfirmDialog(Context context, String message, View.OnClickListener confirmListener) {
		super(context);
		this.confirmListener = confirmListener;
		setMessage(message);
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is always BUTTON_POSITIVE, the only button registered with this listener.
		confirmListener.onClick(getButton(which));
	}
}

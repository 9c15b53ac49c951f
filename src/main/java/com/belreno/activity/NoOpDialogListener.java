/*
 * Dialog click listener that ignores the click; it stores the activity but never uses it.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	private final ChatActivity chatActivity;
	
	NoOpDialogListener(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}

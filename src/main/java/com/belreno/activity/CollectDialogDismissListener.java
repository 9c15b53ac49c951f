/*
 * Cancel handler for the collect dialog: it hides the keyboard if it is up, closes the dialog,
 * refreshes the message list and then restores the saved scroll spot.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CollectDialogDismissListener implements DialogInterface.OnClickListener{
    final ChatActivity activity;
    final EditText input;
    CollectDialogDismissListener(ChatActivity activity, final EditText input) {
    	this.activity = activity;
    	this.input = input;
    }
    
    
    public void onClick(DialogInterface dialog, int which) {
        if(activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismiss();
        activity.messageAdapter.notifyDataSetChanged();
        // Posting defers the scroll restore until after the list has handled the data change.
        activity.chatListView.post(new DismissScrollRestoreRunnable(this));
    }
}

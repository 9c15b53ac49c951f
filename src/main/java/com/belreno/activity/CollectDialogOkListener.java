/*
 * OK handler for the collect dialog: it saves the message with the typed text, confirms with a
 * toast, hides the keyboard, refreshes the list and restores the earlier scroll position.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.Message2;

class CollectDialogOkListener implements DialogInterface.OnClickListener{
    final ChatActivity activity;
    final Message2 message;
    final EditText input;
    CollectDialogOkListener(ChatActivity activity, final Message2 message, final EditText input) {
    	this.activity = activity;
    	this.message = message;
    	this.input = input;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The third argument to saveCollect is always an empty string here.
        activity.saveCollect(message, input.getText().toString(), "");
        Toast.makeText(activity, R.string.str_collect_succ, Toast.LENGTH_SHORT).show();
        
        if(activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.messageAdapter.notifyDataSetChanged();
        // The restore is queued after the refresh, so setSelectionFromTop puts back savedScrollPos
        // and savedScrollTop once the list has updated.
        activity.chatListView.post(new CollectScrollRestoreRunnable(this));
    }
    
}

/*
 * Puts the chat list back at the item and pixel offset saved in the activity;
 * CollectDialogDismissListener posts it after the collect dialog closes.
 */
package com.belreno.activity;

class DismissScrollRestoreRunnable implements Runnable {
    	final CollectDialogDismissListener owner;
    	DismissScrollRestoreRunnable(CollectDialogDismissListener owner) {
    		this.owner = owner;
    	}
		
        @Override
        public void run() {
            owner.activity.chatListView.setSelectionFromTop(owner.activity.savedScrollPos, owner.activity.savedScrollTop);
        }   }

/*
 * Puts the chat list back at the item and pixel offset saved in the activity;
 * CollectDialogOkListener posts it after its refresh.
 */
package com.belreno.activity;

class CollectScrollRestoreRunnable implements Runnable {
    	final CollectDialogOkListener owner;
    	CollectScrollRestoreRunnable(CollectDialogOkListener owner) {
    		this.owner = owner;
    	}
		
        @Override
        public void run() {
            owner.activity.chatListView.setSelectionFromTop(owner.activity.savedScrollPos, owner.activity.savedScrollTop);
        }   }

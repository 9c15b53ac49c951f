/*
 * Dialog button handler that closes the dialog and then finishes UpdateActivity, ending the update
 * flow.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class CancelUpdateClickListener implements DialogInterface.OnClickListener {

    final UpdateActivity owner;

    CancelUpdateClickListener(UpdateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.finish();
    }

}

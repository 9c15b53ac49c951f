/*
 * Dialog button listener that does nothing, so the button only closes the dialog; showMessage uses
 * it.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

    final CollectListItemView parent;

    EmptyDialogClickListener2(CollectListItemView parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
            // do nothing
    }
}

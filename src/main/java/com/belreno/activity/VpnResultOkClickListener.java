/*
 * OK-button handler of the VPN result dialog; it finishes the VpnSetting activity reached through
 * the receiver's owner, after success and failure alike.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class VpnResultOkClickListener implements DialogInterface.OnClickListener {

    final VpnResultReceiver owner;

    VpnResultOkClickListener(VpnResultReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.finish();
    }
}

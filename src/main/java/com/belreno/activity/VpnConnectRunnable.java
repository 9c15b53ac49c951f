/*
 * Shows the owner's loading dialog and starts the VPN connection with the address, user, password
 * and port stored on VpnSetting. VpnResultReceiver dismisses that same dialog when the result
 * broadcast arrives.
 */
package com.belreno.activity;

import com.belreno.utils.VpnConfigLoader;
import com.belreno.widget.LoadingDialog;

class VpnConnectRunnable implements Runnable {

    final VpnSetting owner;

    VpnConnectRunnable(VpnSetting owner) {
        this.owner = owner;
    }
    
    @Override
	public void run() {
        if (owner.loadingDialog == null) {
            // Created once and reused on later connection attempts.
            owner.loadingDialog = new LoadingDialog(owner);
        }
        owner.loadingDialog.setMessage("正在连接...");
        owner.loadingDialog.show();
        VpnConfigLoader.createVpnManager(owner, owner.selectedAddress, owner.vpnUser, owner.vpnPassword, owner.vpnPort);
	}
}

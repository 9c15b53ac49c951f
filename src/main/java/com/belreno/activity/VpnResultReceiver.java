/*
 * Handles the VPN connection result broadcast for VpnSetting. It dismisses the loading dialog,
 * calls returnResult, and sets ServerConfig.enabled from the action. It then shows a result dialog
 * whose OK button finishes the activity.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belreno.mobile.R;
import com.belreno.utils.ServerConfig;

class VpnResultReceiver extends BroadcastReceiver {
    final VpnSetting owner;

    VpnResultReceiver(VpnSetting owner) {
        this.owner = owner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
        owner.returnResult();
        AlertDialog.Builder builder = new AlertDialog.Builder(owner)
                .setTitle(R.string.str_title_vpn_login_result);
        builder.setPositiveButton(R.string.str_alert_yes,
                new VpnResultOkClickListener(this));
        
        // Only ACTION_AUTH_DONE counts as success, and any other action delivered here is treated
        // as failure; a null action throws at this comparison.
        if (intent.getAction().equals(VpnSetting.ACTION_AUTH_DONE)) {
            ServerConfig.enabled = true;
            builder.setMessage("VPN服务连接成功!");
        } else {
            ServerConfig.enabled = false;
            builder.setMessage("VPN服务连接失败,请检查账号密码!确定返回？");
            // On failure the No button has no listener, so it only closes the dialog and leaves
            // the settings screen open.
            builder.setNegativeButton(R.string.str_alert_no, null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}

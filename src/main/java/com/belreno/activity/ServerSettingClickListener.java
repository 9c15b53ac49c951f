/*
 * Opens server configuration from the login screen. When a VPN manager constructor is found it
 * goes to VPN settings; otherwise it opens ServerInfoSettingActivity and expects a result under
 * request code 99.
 */
package com.belreno.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belreno.utils.VpnConfigLoader;

class ServerSettingClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ServerSettingClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (VpnConfigLoader.getVpnManagerConstructor() != null) {
            Log.i("Vpn:", "检测到jar包");
            ActivityNavigator.startVpnSetting(activity);
        } else {
            Intent intent = new Intent(activity, ServerInfoSettingActivity.class);
            activity.startActivityForResult(intent, 99);
        }

    }
}

/*
 * Opens an upgrade web page in the browser on click: the owner's checking flag blocks repeat
 * clicks, the owner resolves a server address on a background thread, and the page is then opened,
 * or an error toast is shown, on the UI thread.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.Toast;

import com.belreno.model.UserAccount;

class UpgradeClickListener implements View.OnClickListener {

	final UpdateToYouDoActivity owner;

	UpgradeClickListener(UpdateToYouDoActivity owner) {
		this.owner = owner;
	}

	/**
	 * 获取升级服务器地址并在浏览器中打开升级页面
	 * The address is asked for off the UI thread; the page or the error is shown back on it.
	 */
	@Override
	public void onClick(View v) {
		// A click while a lookup is still running is ignored.
		if (owner.checking) {
		    return;
		}
		owner.checking = true;
		UserAccount account = UserAccount.getInstance();
		String serverlist = "http://m.vendor.example/v3/api/jgdns/server.list?buin="
				+ account.getRtxNumber() + "&server=jgadmin";
		new Thread(() -> {
			String serverurl = owner.requestServerUrl(serverlist);
			owner.runOnUiThread(() -> {
				// A null address means the lookup failed.
				if (serverurl != null) {
					Uri uri = Uri.parse(serverurl + "/youdu/upgrade/emoa?buin=" + account.getRtxNumber()
							+ "&cType=0");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.putExtra(Browser.EXTRA_APPLICATION_ID,
							owner.activity.getPackageName());
					owner.activity.startActivity(intent);
				} else {
					Toast.makeText(owner.activity, "服务器访问异常！", Toast.LENGTH_LONG).show();
				}
				// Cleared last, after either outcome, so the next click can start a new lookup.
				owner.checking = false;
			});
		}).start();
	}

}

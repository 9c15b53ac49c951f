/*
 * Login screen that prefills the last account, wires the submit, server and back buttons, and in
 * onCreate registers with ServiceManager as its message listener and as a download listener.
 * onDestroy undoes both registrations, cancels the pending timeout and closes any progress dialog,
 * so no callback reaches a destroyed screen. Server settings come back through onActivityResult
 * under request 99.
 */
package com.belreno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;
import com.belreno.utils.LaunchConfig;
import com.belreno.utils.WordMasker;

/**
 * Login screen: RTX number, user name and password. The submit listener sends the login, the
 * result comes back through LoginResultListener and is shown by LoginStatusRunnable; a login
 * without a reply is given up by LoginTimeoutTask.
 */
public class LoginActivity extends BaseActivity {

	final Handler handler = new Handler();
	final Context context = this;
	ProgressDialog progressDialog;
	final LoginTimeoutTask timeoutTask = new LoginTimeoutTask(this);
	final LoginStatusRunnable statusRunnable = new LoginStatusRunnable(this);

	// the calling app to return to after a login (LaunchMainRunnable)
	String launchPackage;
	String launchClass;
	int delaySeconds;

	private final LoginResultListener resultListener = new LoginResultListener(this);
	private final UpdateInfoListener updateListener = new UpdateInfoListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		// the last account fills the fields
		UserAccount account = UserAccount.getInstance();
		// A stored RTX number of 0 means none, leaving the field empty.
		if (account.getRtxNumber() != 0) {
			((EditText) findViewById(R.id.EditText_Rtx)).setText(String.valueOf(account.getRtxNumber()));
		}
		if (!WordMasker.isEmpty(account.getUserName())) {
			((EditText) findViewById(R.id.EditText_UserName)).setText(account.getUserName());
		}

		findViewById(R.id.login_submit).setOnClickListener(new LoginSubmitClickListener(this));
		findViewById(R.id.login_server_setting).setOnClickListener(new ServerSettingClickListener(this));
		// Back to the app that started this one, when one is named.
		View back = findViewById(R.id.login_back);
		// Both the package and the class must be set; with either missing the back button is
		// hidden.
		if (!WordMasker.isEmpty(LaunchConfig.packageName) && !WordMasker.isEmpty(LaunchConfig.className)) {
			back.setOnClickListener(new PostExitClickListener(this));
		} else {
			back.setVisibility(View.GONE);
		}

		ServiceManager serviceManager = ServiceManager.getInstance();
		// This replaces the service's message listener, which onDestroy sets back to null.
		serviceManager.setMessageListener(resultListener);
		serviceManager.getDownloadManager().addListener(updateListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 99: the server address screen (ServerSettingClickListener)
		if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
			// Only RESULT_OK with data saves; a cancelled settings screen leaves the server
			// unchanged.
			ServiceManager.getInstance().saveServerInfo(data.getStringExtra("SERVERIP"), data.getStringExtra("SERVERPORT"));
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the timeout first stops it from firing on a screen that is going away.
		handler.removeCallbacks(timeoutTask);
		ServiceManager.getInstance().getDownloadManager().removeListener(updateListener);
		ServiceManager.getInstance().setMessageListener(null);
		dismissProgress();
		super.onDestroy();
	}

	final void showToast(String text, int millis) {
		// Toast has only two lengths, so millis above 2000, e.g. 3000, picks long, and 2000 or
		// less picks short.
		Toast.makeText(this, text, millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when not showing, so calling it again, as onDestroy does, does nothing.
		progressDialog = null;
	}
}

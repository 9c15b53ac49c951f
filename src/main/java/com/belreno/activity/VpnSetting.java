/*
 * Settings screen for VPN credentials, the VPN server choice and the chat server address. onCreate
 * fills the account fields from a private preference file, builds the spinner from
 * VpnConfigLoader's servers, and shows the stored server IP and port. It also registers a receiver
 * for the VPN result actions, which onDestroy unregisters. Pressing Home saves the credentials.
 * Then, if ServerConfig.enabled is set, it returns the IP and port to LoginActivity and finishes;
 * otherwise it posts a VpnConnectRunnable.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.BookmarkInfo;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.VpnConfigLoader;
import com.belreno.utils.WordMasker;
import com.belreno.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class VpnSetting extends BaseActivity implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Each action string ends with the process id, so the filter matches only broadcasts whose
	 * action was built the same way in this process.
	 */
	public static final String ACTION_AUTH_DONE  = "action_vpn_auth_done"+android.os.Process.myPid();
	public static final String ACTION_RELOGIN  = "action_vpn_relogin"+android.os.Process.myPid();
	public static final String ACTION_AUTH_FAILED  = "action_vpn_auth_failed"+android.os.Process.myPid();
	public static final String ACTION_START_FAILED  = "action_vpn_start_failed"+android.os.Process.myPid();
	public static final String STATUS_VPN_OFFLINE  = "status_vpn_offline"+android.os.Process.myPid();
	/**
	VPN注销
	*/
	public static final String ACTION_AUTH_LOGOUT  = "action_vpn_auth_logout"+android.os.Process.myPid();
	/**
	 * serverAddresses and serverNames are parallel arrays in spinner order, so a spinner position
	 * indexes both.
	 */
	String[] serverAddresses;
	String[] serverNames;
	VpnResultReceiver vpnReceiver;
	SharedPreferences prefs;
	LoadingDialog loadingDialog;
	private EditText accountInput;
	private EditText passwordInput;
	private EditText ipInput;
	String selectedAddress;
	String vpnUser;
	String vpnPassword;
	/**
	 * Filled from the private preferences in onCreate only when App.appContext is set.
	 */
	private String serverIp = "";
	private String serverPort = "";
	/**
	 * A stored server IP containing this suffix is left out of the IP and port fields.
	 */
	private String domainSuffix = ".vendor.example";

	String vpnPort = "443";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.vpn_and_server_info);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);

		prefs = getSharedPreferences("com.cinda.vpn.preference",
				MODE_PRIVATE);
		vpnUser = prefs.getString("vpn_user", "");
		vpnPassword = prefs.getString("vpn_password", "");

		accountInput.setText(vpnUser);
		passwordInput.setText(vpnPassword);

		Spinner spinner = (Spinner) findViewById(R.id.spinnerVpnAddress);
		List<BookmarkInfo> servers = VpnConfigLoader.loadVpnServers(this);

		
		serverAddresses = new String[servers.size()];
		serverNames = new String[servers.size()];
		for (int i = 0; i < servers.size(); i++) {
			serverAddresses[i] = servers.get(i).getUrl();
			serverNames[i] = servers.get(i).getName();
		}

		List<String> list = new ArrayList<String>();
		// Index 0 is read before any selection, so the loader must return at least one server or
		// this throws ArrayIndexOutOfBoundsException.
		selectedAddress = serverAddresses[0];
		for (int i = 0; i < serverNames.length; i++) {
			list.add(serverNames[i] + ":" + serverAddresses[i]);
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setOnItemSelectedListener(this);

		 if(App.appContext!=null){
		        SharedPreferences sp = App.appContext.getSharedPreferences( "com.belreno.private",
		        	    Context.MODE_PRIVATE);
		        serverIp = sp.getString("SERVERIP", App.appContext.getResources().getString(R.string.server));
		        serverPort = sp.getString("SERVERPORT", "5000");
		        // An empty stored port falls back to 5000, the same default used when no port is
		        // stored at all.
		        if(serverPort.length()<1){
		        	serverPort = "5000";
		        }
		    }
		
		 ipInput = (EditText) findViewById(R.id.EditText_IP);
			EditText portInput = (EditText) findViewById(R.id.EditText_Port);
	    if(!WordMasker.isEmpty(serverIp)) {
	    	if(!serverIp.contains(domainSuffix)) {
	    		ipInput.setText(serverIp);
		        portInput.setText(serverPort);
	    	}
	    }
		AppUtils.setActionBarTitle(getSupportActionBar(), (R.string.str_setting));

		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		vpnReceiver = new VpnResultReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_AUTH_DONE);
		filter.addAction(ACTION_RELOGIN);
		filter.addAction(ACTION_AUTH_FAILED);
		filter.addAction(ACTION_AUTH_LOGOUT);
		filter.addAction(ACTION_START_FAILED);
		filter.addAction(STATUS_VPN_OFFLINE);
		registerReceiver(vpnReceiver, filter);
		
	}

    /**
     * Puts the current IP and port field texts into a result intent for LoginActivity and also
     * stores the IP in ServerConfig; the caller finishes the activity afterwards.
     */
    final void returnResult() {
        Intent result = new Intent(this, LoginActivity.class);
        String serverIp = ((EditText)findViewById(R.id.EditText_IP)).getText().toString();
        String serverPort = ((EditText)findViewById(R.id.EditText_Port)).getText().toString();
        result.putExtra("SERVERIP", serverIp);
        result.putExtra("SERVERPORT", serverPort);
        ServerConfig.setServerIp(ipInput.getText().toString());
        setResult(RESULT_OK, result);
    }
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(vpnReceiver);
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home first validates and saves the credentials; on failure a toast has already been
			// shown, and the press falls through to the default handling.
			if (saveCredentials()) {
			    	if(ServerConfig.enabled) {
			    		returnResult();
						finish();
						return true;
			    	}else {
			    		// Posted to a Handler on the UI thread's looper; the activity stays open
			    		// in this branch.
			    		new Handler().post(new VpnConnectRunnable(this));
					}
				}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads the account and then the password, stopping with a toast and false at the first one
	 * that is empty. Both are written to preferences with a synchronous commit only when both are
	 * filled.
	 */
	private boolean saveCredentials() {
		vpnUser = accountInput.getText().toString();
		if (vpnUser.equals("")) {
			Toast.makeText(this, "请填写vpn账号", Toast.LENGTH_SHORT).show();
			return false;
		}
		vpnPassword = passwordInput.getText().toString();
		if (vpnPassword.equals("")) {
			Toast.makeText(this, "请填写vpn密码", Toast.LENGTH_SHORT).show();
			return false;
		}

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("vpn_user", vpnUser);
		editor.putString("vpn_password", vpnPassword);
		editor.commit();
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long id) {
		// position indexes serverAddresses directly because the spinner list was built in the same
		// order.
		selectedAddress = serverAddresses[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	

}

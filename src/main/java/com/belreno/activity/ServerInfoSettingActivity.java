/*
 * Lets the user enter the server address and port used for login. onCreate reads saved values from
 * the private preferences "com.belreno.private", falling back to R.string.server and port 5000,
 * and fills the fields only when the saved address is non-empty and lacks domainSuffix. Pressing
 * home stores both fields through ServerConfig and returns them to the caller as RESULT_OK with
 * the extras SERVERIP and SERVERPORT.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;

public class ServerInfoSettingActivity extends ActionBarActivity
{
  private EditText ipField;
  private EditText portField;
  
  private String serverIp  ="";
  private String serverPort="";
  
  private Button confirmButton=null;
  
  /**
   * An address containing this suffix counts as the default and is not shown, so the fields stay
   * empty for it.
   */
  private String domainSuffix=".vendor.example";
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.info_server_set);

    AppUtils.setActionBarTitle(this.getSupportActionBar(), "");
    // Without App.appContext both values stay empty and nothing is prefilled.
    if(App.appContext!=null)
    {
      SharedPreferences srp=App.appContext.getSharedPreferences("com.belreno.private", Context.MODE_PRIVATE);
      
      serverIp   =srp.getString("SERVERIP", App.appContext.getResources().getString(R.string.server) );
      serverPort =srp.getString("SERVERPORT","5000");
      // The getString default applies only when the key is missing; this line also turns a stored
      // empty string into 5000.
      if(serverPort.length() < 1) serverPort="5000";
    }
    ipField  =(EditText)this.findViewById(R.id.EditText_IP);
    portField=(EditText)findViewById(R.id.EditText_Port);
    //不包含默认域名后缀
    if(!WordMasker.isEmpty(serverIp) && !serverIp.contains(domainSuffix))
    {
      ipField.setText(serverIp);
      portField.setText(serverPort);
    }
  }
  private void saveSettings()
  {
    Intent intent2=new Intent(ServerInfoSettingActivity.this,LoginActivity.class);
    // findViewById returns the same views as ipField and portField, so the extras and the
    // ServerConfig values carry the same text.
    String  ip   =((EditText)findViewById(R.id.EditText_IP)).getText().toString();
    String  port =((EditText)findViewById(R.id.EditText_Port)).getText().toString();
    intent2.putExtra("SERVERIP", ip);
    intent2.putExtra("SERVERPORT", port);
    
    ServerConfig.setServerIp(ipField.getText().toString());
    ServerConfig.saveServerPort(portField.getText().toString());
    // The result is set before finish() so the caller's onActivityResult receives both values.
    this.setResult(RESULT_OK, intent2);
    finish();
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return super.onCreateOptionsMenu(menu);
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case android.R.id.home:
      saveSettings();
      finish();
      break;
    default:
      break;
    }
    return super.onOptionsItemSelected(item);
  }
}

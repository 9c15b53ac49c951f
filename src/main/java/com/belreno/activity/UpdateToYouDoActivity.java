package com.belreno.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateToYouDoActivity extends ActionBarActivity
{
  Context activity=this;
  
  boolean checking=false;
  

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Hiding the action bar and setting the full-screen flag lets the layout cover the whole
    // screen.
    getSupportActionBar().hide();
    setContentView(R.layout.activity_update_to_youdo);
    
    Window wind= this.getWindow();
    wind.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
    ImageButton button=(ImageButton)findViewById(R.id.button);
    button.setOnClickListener(new UpgradeClickListener(this));
  }
  /**
   * 请求服务器并由返回的JSON拼出服务地址
   * */
  final String requestServerUrl(String serverUrl)
  {
	  String jsonServer = null;
	  try {
		  String resultStr=AppUtils.httpGet(serverUrl);
		  JSONObject jsonObject=new JSONObject(resultStr);
		  int    result=jsonObject.getInt("result");
		  
		  if(result==0)
		  { //数组
			  JSONArray  jsonary=jsonObject.getJSONArray("nodes");
			  // An empty "nodes" array throws here; the catch below swallows it and null is
			  // returned.
			  JSONObject njson=jsonary.getJSONObject(0);
			  jsonServer=njson.getString("proto")+"://"+
	             njson.getString("host")+":"+
	             njson.getString("port");
		  }
    } catch (Exception e) {
    	
    }
	  
	  return jsonServer;
  }
}

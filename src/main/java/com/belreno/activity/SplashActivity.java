/*
 * Entry screen that routes by how the app was started. If UpdateHelper reports the shared update
 * flag, only SplashInitRunnable runs, after one second. An ACTION_SEND with a typed stream extra
 * is forwarded to MainActivity2 as a share, with the decoded and masked stream address. Any other
 * start is treated as an open from another app: login fields, return target and auto-return time
 * go into static LaunchConfig fields, BizService starts, SplashTask runs one second later, and an
 * online-status task runs in the background.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.R;
import com.belreno.model.UpdateHelper;
import com.belreno.service.BackgroundThread;
import com.belreno.service.BizService;
import com.belreno.service.OnlineStatusTask;
import com.belreno.utils.FileUtils;
import com.belreno.utils.LaunchConfig;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SplashActivity extends Activity 
{
	private final static String TAG = SplashActivity.class.getSimpleName();
	ArrayList<String> pendingReceivers;
	final Logger logger=LoggerFactory.getLogger("ACTIV");
	
	String targetPackage = "";
	String targetClass = "";
	String userName = "";
	private String password = "";
	String groupId = "";
	private int autoReturnTime = 0;
	
	//测试用3件套
	private final String serverHost="203.0.113.10";
	private final String defaultUser="demo_user";
	private final String defaultPassword="<PASSWORD>";

	Context context=this;
	
	private Handler handler = new Handler();// 初始化
	
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    
    //UPDATE_TO_YOUDO
    if(UpdateHelper.isYouDoUpdateShared())
    {
    	handler.postDelayed(new SplashInitRunnable(this), 1000);// 打开
    	// Returning here means the intent is never read and no service is started on this path.
    	return; //阻断处理
    }
    
    Intent intent=getIntent();
    String action=intent.getAction();
    String type=intent.getType();
    pendingReceivers = intent.getStringArrayListExtra("Receivers");
    Uri uri=null;
    // The stream is read only for ACTION_SEND with a non-null type; if reading fails the exception
    // is printed and uri stays null, so the start falls into the open-from-another-app branch.
    if (Intent.ACTION_SEND.equals(action) && type != null) {
		try {
			uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
    if(uri!=null)
    {
      String msg=null;
      WordMasker wm=new WordMasker();
      
      msg=Uri.decode(uri.toString());
      if(msg!=null)
      {
        wm.addWord("[");
        wm.addWord("file://");
        wm.addWord("]");
        msg=wm.mask(msg);
      }
      FileUtils.initDirectories(); // the chat's send confirmation needs the app's folders, as after a plain start
      Intent intent2=new Intent(this,MainActivity2.class);
      intent2.putExtra("isShare", true);
      intent2.putExtra("fileName",msg);
      this.startActivity(intent2);
      // Finishing keeps the splash screen out of the back stack.
      this.finish();
    }
    else
    { // Shared Open 
    	userName=intent.getStringExtra("userName");
        password=intent.getStringExtra("passWord");
        targetPackage = intent.getStringExtra("mypackageName");
        targetClass = intent.getStringExtra("myclassName");
        if(!WordMasker.isEmpty(intent.getStringExtra("autoReturnTime"))){
        	// The extra is a string parsed to an int; a non-numeric value throws
        	// NumberFormatException. When the extra is empty, autoReturnTime stays 0.
        	autoReturnTime = Integer.valueOf(intent.getStringExtra("autoReturnTime"));
        }

        //单例设值,方便传递
        LaunchConfig.userName=userName;
        LaunchConfig.password=password;
        LaunchConfig.autoReturnTime=autoReturnTime;
        LaunchConfig.className=targetClass;
        LaunchConfig.packageName=targetPackage;

        // groupId stays on the activity and is not copied into LaunchConfig.
        groupId = intent.getStringExtra("groupId");
        
        FileUtils.initDirectories();
        
        this.startService(new Intent(SplashActivity.this, BizService.class));
        
          //延迟处理
          new Handler().postDelayed(new SplashTask(this), 1000);
        
     // User online status task
        BackgroundThread.runTask(
        	new OnlineStatusTask("LOGINSTATUS")
        );
    }
    
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only forwards to the base class; no result is handled here.
    super.onActivityResult(requestCode, resultCode, data);
  }

}

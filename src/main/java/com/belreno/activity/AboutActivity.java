package com.belreno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.ConfigEntry;
import com.belreno.service.BackgroundThread;
import com.belreno.service.ResultListener;
import com.belreno.service.ServiceManager;
import com.belreno.service.VersionCheckTask;
import com.belreno.utils.AppUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutActivity extends BaseActivity 
{
    final Logger logger = LoggerFactory.getLogger("ACTIV");
		
	private Button button = null;
	ProgressDialog progressDialog = null;
	private LinearLayout visitWebsiteLayout = null;
	TextView currentVersionText = null;
	private final String websiteUrl = "http://www.vendor.example/";
	public static int appTypeSimple = 1;
	public static int appTypeFull = 0;
	TextView noVersionView = null;
	ImageView versionInfoView = null;
	ImageView downloadView = null;
	LinearLayout updateButton = null;
	/**
	 * Built at construction with the application context rather than this activity; onCreate runs
	 * it only when update_type is 0.
	 */
	private VersionCheckTask versionCheckTask = new VersionCheckTask(App.appContext);
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.about);
        
        AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_about);
        
        visitWebsiteLayout = (LinearLayout)findViewById(R.id.visit_website_layout);
        visitWebsiteLayout.setOnClickListener(new AboutWebLinkListener(this));
        
        currentVersionText = (TextView)findViewById(R.id.current_version);
        currentVersionText.setOnClickListener(new AboutVersionToggleListener(this));      
        
        noVersionView = (TextView)findViewById(R.id.version_tip);
        versionInfoView = (ImageView)findViewById(R.id.new_version_icon);
        downloadView = (ImageView)findViewById(R.id.version_right);
        updateButton = (LinearLayout)findViewById(R.id.update_version_layout);   
        
        // resultListener is already set here because field initializers run before onCreate;
        // onDestroy removes this same instance.
        ServiceManager.getInstance().getDownloadManager().addListener(resultListener);
        // update_type 0 runs versionCheckTask on BackgroundThread, 1 starts a CheckUpdateTask, and
        // any other value starts no check at all.
        switch(getResources().getInteger(R.integer.update_type))
        {
        	case 0:
        		BackgroundThread.runTask(versionCheckTask);
        		break;
        	case 1:
        		new CheckUpdateTask(AboutActivity.this).execute(new Void[]{null, null, null});
        		break;
        }
        
        LinearLayout lyt = (LinearLayout)findViewById(R.id.copyright);
    	if(getResources().getInteger(R.integer.app_type) == appTypeSimple)
    	{
    		visitWebsiteLayout.setVisibility(View.GONE);
    		lyt.setVisibility(View.GONE);
    	}
    	else
    	{
    		visitWebsiteLayout.setVisibility(View.VISIBLE);
    		lyt.setVisibility(View.VISIBLE);
    	}
    }
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		AnalyticsAgent.onPause(this);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onDestroy() 
	{
		// Pairs with addListener in onCreate; without it the download manager would keep the
		// listener, and through it this finished activity.
		ServiceManager.getInstance().getDownloadManager().removeListener(resultListener);
		super.onDestroy();
	}

	/**
	 * Builds a dialog that back or an outside touch cannot cancel and that has only the yes
	 * button; callers still create or show it.
	 */
	final AlertDialog.Builder buildDialog(String message,
			DialogInterface.OnClickListener okListener)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		return dialogBuilder.setMessage(message)
								.setCancelable(false)
								.setPositiveButton(R.string.str_alert_yes, okListener);		
									
	}

	/**
	 * Same as the one-listener form, plus a no button that calls the supplied cancel listener.
	 */
	final AlertDialog.Builder buildDialog(String message,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener)
	{
		 return buildDialog(message, okListener).setNegativeButton(R.string.str_alert_no, cancelListener);
									
	}
	
	 DialogInterface.OnClickListener cancelListener = new CancelClickListener(this);
     
	 ConfigEntry updateInfo = null;

	 ResultListener resultListener = new UpdateCheckCallback(this);
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home finishes the activity, and every item still reaches super afterwards.
		switch(item.getItemId()){
        case android.R.id.home:
        	finish();
            break;

        default:
            break;
      }
		return super.onOptionsItemSelected(item);
	}
}

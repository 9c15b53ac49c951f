/*
 * Asks the user to confirm an app update. onCreate reads the UPDATE_CONTENT, APK_NAME and DOWN_URL
 * extras and, only when LogInitializer reports external storage as mounted, shows a dialog with
 * the update text, OK bound to ExitDownloadClickListener and No to CancelUpdateClickListener.
 * buildDialogWithNegative builds on buildDialog, adding the negative button to the same builder.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;

import com.belreno.logback.LogInitializer;
import com.belreno.mobile.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateActivity extends ActionBarActivity
{
  private String updateContent;
  final Logger logger=LoggerFactory.getLogger("ACTIV");

  String apkFileName;
  String downloadUrl;

  ProgressDialog progressDialog  =null;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
   // No content view is ever set, so the feature is requested before any content, as Android
   // requires.
   this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏

    Intent intent=getIntent();
    updateContent=intent.getStringExtra("UPDATE_CONTENT");
    apkFileName   =intent.getStringExtra("APK_NAME");
    downloadUrl   =intent.getStringExtra("DOWN_URL");
    
    //SD卡是否挂载
    LogInitializer li=LogInitializer.getInstance();
    
    // Without mounted storage no dialog appears and the activity shows an empty window.
    if(li.isExternalStorageMounted())
    {
      
      DialogInterface.OnClickListener okListener=new ExitDownloadClickListener(this);
      
      AlertDialog.Builder builder=buildDialogWithNegative(updateContent, okListener,cancelListener);
      builder.setTitle(getString(R.string.str_find_new_version)+getString(R.string.str_update_confirm));
      builder.create().show();
      
    }
  }

  //复用取消监听
  DialogInterface.OnClickListener cancelListener=new CancelUpdateClickListener(this);
  final AlertDialog.Builder buildDialog(String msg,DialogInterface.OnClickListener okListener)
  {
    AlertDialog.Builder builder=new AlertDialog.Builder(this);
    
    builder.setMessage(msg)
    .setCancelable(false)
    .setPositiveButton(R.string.str_alert_yes, okListener);
    return builder;
  }
  final AlertDialog.Builder buildDialogWithNegative(String msg,DialogInterface.OnClickListener okListener,DialogInterface.OnClickListener cancelListener)
  {
    AlertDialog.Builder builder=buildDialog(msg,okListener);
    
    builder.setNegativeButton(R.string.str_alert_no, cancelListener);
    return builder;
  }
}

/*
 * Dialog with no title that offers send, open, delete and cancel for one file and passes the
 * choice to FileManageMainActivity. setPath and setName supply the file before a click, and
 * setName also derives the MIME type from the name. onCreate casts the constructing context to
 * FileManageMainActivity, so the dialog must be created from that activity.
 */
package com.belreno.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.belreno.activity.FileManageMainActivity;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;

public class FileItemDialog extends Dialog implements  android.content.DialogInterface ,
android.view.View.OnClickListener{

	private Button sendButton ;
	
	private Button openButton ;
	
	private Button cancelButton ;
	
	private Button deleteButton ;
	
	private FileManageMainActivity activity ;
 
	Context context ;
	
	private String path ;
	
	private String name ;
	
	private String mimeType ;
	
	public FileItemDialog(Context context){
		super(context) ;
		this.context = context ;
		// The no-title feature is requested in the constructor, before onCreate sets the content
		// view, as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.filemanage_itemdialog_01) ;
		
		activity = (FileManageMainActivity) context ;
		
		sendButton = (Button) this.findViewById(R.id.btn_send) ;
		openButton = (Button) this.findViewById(R.id.btn_open) ;
		cancelButton = (Button) this.findViewById(R.id.btn_cancel) ;
		deleteButton =  (Button) this.findViewById(R.id.btn_del) ;
		
		sendButton.setOnClickListener(this) ;
		openButton.setOnClickListener(this) ;
		cancelButton.setOnClickListener(this) ;
		deleteButton.setOnClickListener(this) ;
	}
	
	public void setPath(String path){
		this.path = path ;
	}
	
	public void setName(String name){
		this.name = name ;
		this.mimeType = AppUtils.getMimeType(name) ;
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_del:
			activity.deleteFile(path);
			break;
		case R.id.btn_send:
			activity.sendFile(path, name, mimeType);
			break;
		case R.id.btn_open:
			activity.openFile(path, mimeType);
			break;
		default:
			break;
		}
		// Every button, cancel included, dismisses the dialog after its action; cancel has no
		// action of its own.
		this.dismiss();
	}
	
	
}

/*
 * Shows a list of strings in a dialog without a window title. ListDialogAdapter supplies the rows
 * and ListItemClickListener passes the tapped row's text to the listener.
 */
package com.belreno.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.belreno.mobile.R;

import java.util.List;

public class ListDialog extends Dialog {
	/**
	 * Package-private so ListItemClickListener can read the list and listener directly.
	 */
	List<String> items;
	ItemSelectListener listener;
	private String title;

	public ListDialog(Context context, String title, List<String> items) {
		super(context);
		this.title = title;
		this.items = items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.center_popupwindow);
		TextView titleView = (TextView)findViewById(R.id.dialog_title);
		// With a null title, both the title view and its divider line are hidden.
		if(title == null){
			titleView.setVisibility(View.GONE);
			View line = findViewById(R.id.dialog_title_line);
			line.setVisibility(View.GONE);
		}else{
			titleView.setText(title);
		} 
		ListView listView = (ListView) findViewById(R.id.center_popupwindow_listview);
		listView.setAdapter(new ListDialogAdapter(this,getContext(),items));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		// Tapping outside the dialog cancels it without calling the listener.
		setCanceledOnTouchOutside(true);
	}

	/**
	 * May be called after construction and before the first tap; while it is null, taps are
	 * ignored.
	 */
	public void setListener(ItemSelectListener listener){
		this.listener = listener;
	}
}

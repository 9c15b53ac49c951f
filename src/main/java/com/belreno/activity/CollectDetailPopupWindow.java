/*
 * Bottom popup menu for a collected item with repost, save-image, delete and cancel buttons. All
 * four buttons share the caller's click listener, which tells them apart by view.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belreno.mobile.R;

public class CollectDetailPopupWindow extends PopupWindow {
	private Button repostButton;
	private Button saveImgButton;
	private Button cancelButton;
	private Button deleteButton;
	View contentView;

	public CollectDetailPopupWindow(Activity context, View.OnClickListener itemsOnClick, boolean isShowSave) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.collect_detail_popwin, null);
		repostButton = (Button) contentView.findViewById(R.id.btn_repost);
		saveImgButton = (Button) contentView.findViewById(R.id.btn_save_img);
		// The save button is only switched to visible here; with isShowSave false it keeps
		// whatever visibility the layout gives it.
		if (isShowSave) {
			saveImgButton.setVisibility(View.VISIBLE);
		}
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		deleteButton = (Button) contentView.findViewById(R.id.btn_del);

		repostButton.setOnClickListener(itemsOnClick);
		saveImgButton.setOnClickListener(itemsOnClick);
		cancelButton.setOnClickListener(itemsOnClick);
		deleteButton.setOnClickListener(itemsOnClick);

		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		// Focusable so the popup takes focus and key events while shown.
		setFocusable(true);

		// A translucent dark background fills the full-width window around the menu. The touch
		// listener dismisses the popup on taps above the menu layout.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}
}

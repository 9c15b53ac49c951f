/*
 * Touch listener that hides the file pager, the emotion pager and the page-select layout on any
 * touch, returning false so the event is not consumed.
 */
package com.belreno.activity;

import android.view.MotionEvent;
import android.view.View;

/** 触摸屏的Touch Listener */
class HidePanelsTouchListener implements View.OnTouchListener {
	private final ChatActivity chatActivity;
	
	HidePanelsTouchListener(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		chatActivity.filePager.setVisibility(View.GONE);

		chatActivity.emotionPager.setVisibility(View.GONE);

		chatActivity.pageSelectLayout.setVisibility(View.GONE);

		return false;
	}

}

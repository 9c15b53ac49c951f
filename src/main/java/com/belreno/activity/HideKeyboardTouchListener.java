/*
 * Touch listener for the chat screen that hides the soft keyboard and closes the file panel when
 * the user touches elsewhere. It returns false, so the touch still goes on to the view's normal
 * handling.
 */
package com.belreno.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** 触摸屏的Touch Listener */
class HideKeyboardTouchListener implements View.OnTouchListener {
	private final ChatActivity chatActivity;

	HideKeyboardTouchListener(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (chatActivity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
			chatActivity.inputMethodManager.hideSoftInputFromWindow(chatActivity
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// Hides the keyboard whenever the input method is active and a focused view with a window
		// token exists, whatever the window's soft input mode tested above.
		if (chatActivity.inputMethodManager.isActive()
				&& null != chatActivity.getCurrentFocus()
				&& null != chatActivity.getCurrentFocus().getWindowToken()) {
			chatActivity.inputMethodManager.hideSoftInputFromWindow(
					chatActivity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		if (chatActivity.filePager.getVisibility() == View.VISIBLE) {// 点击屏幕其它部位文件面板消失
			// The panel is closed by simulating a click on chattingFileFocusButton rather than by
			// changing the pager's visibility here.
			chatActivity.chattingFileFocusButton.performClick();
		}

		if (chatActivity.emotionPager.getVisibility() == View.VISIBLE) {

		}
		return false;
	}

}

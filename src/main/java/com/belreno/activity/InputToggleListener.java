/*
 * Switches between voice and text input, then matches the soft keyboard to the new mode.
 */
package com.belreno.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputToggleListener implements View.OnClickListener {
		final ChatActivity activity;
		InputToggleListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.toggleInputMode();
            // voiceMode is read after toggleInputMode, so it holds the new mode: text mode toggles
            // the keyboard and voice mode hides it.
            if(!activity.voiceMode) {
                activity.inputMethodManager.toggleSoftInput(
                        0, 
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            else {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        v.getApplicationWindowToken(), 
                        0);
            }
        }   };

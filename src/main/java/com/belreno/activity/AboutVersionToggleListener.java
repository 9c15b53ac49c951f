/*
 * Flips the About screen's version label between two string resources on each click, using a flag
 * that starts true, so the first click shows the inter version name and the next shows the app
 * version name.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;

class AboutVersionToggleListener implements View.OnClickListener {
		final AboutActivity activity;
		boolean showInterVersion;
		
		AboutVersionToggleListener(AboutActivity activity) {
			this.activity = activity;
			showInterVersion = true;
		}
		
        @Override
        public void onClick(View arg0) {
            if(!showInterVersion) {
                activity.currentVersionText.setText(R.string.app_version_name);
            }
            else {
                activity.currentVersionText.setText(R.string.app_inter_version_name);
            }
            showInterVersion = !showInterVersion;
        }       
    };

/*
 * When the gallery selection changes, resets the activity's zoom and pan state and updates the
 * position counter text.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.AdapterView;

class ImageSelectedListener implements AdapterView.OnItemSelectedListener {
	final ImageBrowserActivity activity;

	ImageSelectedListener(ImageBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Each newly selected image starts at zoom 1.0, not fitted to the screen, with zero
		// offsets, so view settings from the previous image do not carry over.
		activity.zoom = 1.0f;
		activity.fitToScreen = false;
		activity.offsetX = 0.0f;
		activity.offsetY = 0.0f;

		// The counter is 1-based and uses adapter.getCurrentPosition(): position 0 of 12 shows "1/12".
		String text = String.valueOf(activity.adapter.getCurrentPosition() + 1) + "/" + String.valueOf(activity.totalCount);
		activity.counterText.setText(text);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}

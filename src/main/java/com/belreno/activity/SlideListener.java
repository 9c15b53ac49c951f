/*
 * Callback through which SlideView reports slide state changes for a view.
 */
package com.belreno.activity;

import android.view.View;

public interface SlideListener {

	public void onSlideStateChanged(View view, int state);

}

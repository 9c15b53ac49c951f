/*
 * Click handler that does nothing, so a view it is set on takes clicks with no effect.
 */
package com.belreno.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final SelChatReceiversActivity activity;

	NoOpClickListener(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		return;
	}
}

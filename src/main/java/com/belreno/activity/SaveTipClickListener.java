/*
 * Opens CollectSaveTipActivity for the loaded item, passing its guid as CGUID and its tag as CTAG,
 * and starts it for a result with request code 0.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class SaveTipClickListener implements View.OnClickListener {
	final LoadDetailTask parent;

	SaveTipClickListener(LoadDetailTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, CollectSaveTipActivity.class);
		intent.putExtra("CGUID", parent.activity.collectItem.getGuid());
		intent.putExtra("CTAG", parent.activity.collectItem.getTag());
		parent.activity.startActivityForResult(intent, 0);
	}
}

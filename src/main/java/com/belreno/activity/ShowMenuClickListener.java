/*
 * Builds a new detail popup menu on each tap, wired to the activity's menu click listener and told
 * whether the item's collect type is 1, and shows it at the bottom center over the scroll view.
 */
package com.belreno.activity;

import android.view.Gravity;
import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	ShowMenuClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow = new CollectDetailPopupWindow(activity, activity.menuClickListener, activity.collectItem.getCollectType() == 1);
		activity.popupWindow.showAtLocation(activity.scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

/*
 * Grid click listener that starts WebActivity for the tapped entry.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens the tapped app of the apps grid in the web screen, by its url and guid. */
class ItemOpenListener implements AdapterView.OnItemClickListener {
	final AppActivity activity;

	ItemOpenListener(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, WebActivity.class);
		// urls and serviceEntries are read at the same position, so both lists must stay in the
		// grid's order and have the same length.
		intent.putExtra("url", activity.urls.get(position));
		intent.putExtra("guid", activity.serviceEntries.get(position).getGuid());
		activity.startActivity(intent);
	}
}

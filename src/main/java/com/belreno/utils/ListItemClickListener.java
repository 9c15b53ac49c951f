/*
 * Forwards a list click to ListDialog's listener as the text at that position.
 */
package com.belreno.utils;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final  ListDialog dialog;

	ListItemClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no listener set, the click does nothing.
		if(dialog.listener != null){
			dialog.listener.onItemSelected(dialog.items.get(position));
		}
	}
}

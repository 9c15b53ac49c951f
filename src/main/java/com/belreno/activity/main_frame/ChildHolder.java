/*
 * Click handler that forwards a click to the home list as an item click at a stored position.
 */
package com.belreno.activity.main_frame;

import android.view.View;

class ChildHolder implements View.OnClickListener {
    private int position;
    final HomeFragment fragment;

    public ChildHolder(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * ConversationAdapter.getView calls this when a row view is rebound, so the stored position
     * follows the recycled row.
     */
    public void setPosition(int position) {
        this.position = position;
    }

	@Override
	public void onClick(View view) {
		// The position also serves as the row id, matching ConversationAdapter.getItemId.
		fragment.listView.performItemClick(view, position, position);
	}
}

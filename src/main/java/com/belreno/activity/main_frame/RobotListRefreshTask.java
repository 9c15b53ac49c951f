/*
 * Reloads the contact robots into the fragment, adds the app-interface group title when robots
 * exist, and redraws the adapter.
 */
package com.belreno.activity.main_frame;

import com.belreno.mobile.R;
import com.belreno.utils.RobotConfigManager;

class RobotListRefreshTask implements Runnable {

	final LoadContactsTask owner;

	RobotListRefreshTask(LoadContactsTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.fragment.robotList = RobotConfigManager.getInstance().getContactRobots();
		this.owner.fragment.logger.debug("get " + this.owner.fragment.robotList.size() + " robots");

		if(this.owner.fragment.robotList.size() > 0) {
			// The size check caps titles at four: with three titles, one is added; a later run
			// sees four and adds none.
			if(this.owner.fragment.adapter.getGroupTitles().size() < 4) {
				this.owner.fragment.adapter.getGroupTitles().add(this.owner.fragment.getActivity().getString(R.string.str_app_interface));
			}
		}
		this.owner.fragment.adapter.notifyDataSetChanged();
	}

}

/*
 * Switch-driven counterpart of RunningPreferenceSaveTask: stores isChecked as the running setting,
 * then shows or cancels the running notification to match.
 */
package com.belreno.activity;

import com.belreno.model.GeneralSettings;
import com.belreno.service.AlertNotifier;

class RunningSaveTask extends BackgroundTask {
	final RunningSwitchListener listener;
	final boolean isChecked;
	
	RunningSaveTask(RunningSwitchListener listener, boolean isChecked) {
		super();
		this.listener = listener;
		this.isChecked = isChecked;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		model.setRunningPreferred(isChecked);
		model.saveRunningPreferred();

		// 运行图标消息
		if (!model.isRunningPreferred()) {
			AlertNotifier.getInstance().cancelRunningNotification();
		} else {
			AlertNotifier.getInstance().showRunningNotification();
		}
	}

	@Override
	protected void onDone() {
		
	}
}

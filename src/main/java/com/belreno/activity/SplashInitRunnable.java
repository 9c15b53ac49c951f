/*
 * Runnable that hands the splash activity's context to UpdateHelper.openUpdateToYouDo when it
 * runs.
 */
package com.belreno.activity;

import com.belreno.model.UpdateHelper;

class SplashInitRunnable implements Runnable {

	final SplashActivity owner;

	SplashInitRunnable(SplashActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		UpdateHelper.openUpdateToYouDo(owner.context);
	}

}

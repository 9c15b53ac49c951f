/*
 * Runnable that saves unread messages through AppUtils; it keeps the home fragment it was created
 * with.
 */
package com.belreno.activity.main_frame;

import com.belreno.utils.AppUtils;

class CacheRefreshRunnable implements Runnable {
    final HomeFragment fragment;
    CacheRefreshRunnable(HomeFragment fragment){
        this.fragment = fragment;
    }

    public void run() {
        AppUtils.saveUnreadMessages();
    }
}

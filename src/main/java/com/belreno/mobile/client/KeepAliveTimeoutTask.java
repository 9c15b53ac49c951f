/*
 * Acts as a watchdog for the keep-alive. schedule takes a wake lock and arms the task; if it fires
 * before being stopped, the client disconnects and runs the relogin task. Firing and stopping both
 * release the lock.
 */
package com.belreno.mobile.client;

import android.os.PowerManager;

import com.belreno.mobile.App;
import com.belreno.service.BizTask;

class KeepAliveTimeoutTask extends BizTask {
    final NetworkClient handler;
    private android.os.PowerManager.WakeLock wakeLock;

    public KeepAliveTimeoutTask(NetworkClient networkclient) {
        super("KeepAliveTimeoutTask");
        wakeLock = null;
        handler = networkclient;
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            wakeLock = ((PowerManager) App.appContext.getSystemService("power")).newWakeLock(1, "KeepAliveTimeoutLock");
            // Reference counting is on, so each acquire needs its own release. The isHeld check
            // keeps at most one acquire outstanding, so a single release frees it.
            wakeLock.setReferenceCounted(true);
        }
        if (!wakeLock.isHeld()) {
            handler.log.debug("KeepAliveTimeout WakeLock was acquired");
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            handler.log.debug("KeepAliveTimeout WakeLock was released");
            wakeLock.release();
        }
    }

    @Override
    public void execute() {
        handler.disconnect();
        handler.reloginTask.run();
        // The lock is released only after the disconnect and the relogin call have returned.
        releaseWakeLock();
    }

    @Override
    protected void onStop() {
        handler.log.debug("KeepAliveTimeoutTask was stopped");
        releaseWakeLock();
    }

    /**
     * The lock is taken before arming, so the device stays awake until the task fires or is
     * stopped.
     */
    public void schedule(long l) {
        acquireWakeLock();
        runAfter(l);
    }
}

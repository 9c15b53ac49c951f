/*
 * Sets the shared context, starts logging, installs crash capture and then starts business
 * services; onTerminate stops them and unregisters the media receiver.
 */
package com.belreno.mobile;

import android.app.Application;
import android.content.Context;

import com.belreno.logback.LogInitializer;
import com.belreno.model.GeneralSettings;
import com.belreno.service.ServiceManager;

public class App extends Application {

    public static Context appContext = null;
    public static boolean started = false;

    @Override
    public void onCreate() {

        super.onCreate();
        //初始化log
        appContext = getApplicationContext();
        final LogInitializer logInitializer = LogInitializer.getInstance();
        logInitializer.initLogging();
        logInitializer.registerMediaReceiver();
        // Wraps the previous default handler so the crash file is written first and the usual
        // crash handling still follows.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(Thread.getDefaultUncaughtExceptionHandler()));

        //start biz
        ServiceManager.getInstance().startBiz();
        GeneralSettings.getInstance();
    }

    @Override
    public void onTerminate() {

        ServiceManager.getInstance().stopBiz();
        LogInitializer.getInstance().unregisterMediaReceiver();
        GeneralSettings.getInstance();
        super.onTerminate();
    }
}

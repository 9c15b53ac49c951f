/*
 * Configures logback on Android from a raw XML resource and keeps that setup in step with external
 * storage. A single eager instance owns a MediaMountReceiver that calls initLogging again on each
 * media broadcast. Each run resets the context, reloads the XML and drops the root logger's "FILE"
 * appender when storage is not writable. App.appContext must be set before initLogging or
 * registerMediaReceiver runs.
 */
package com.belreno.logback;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.util.StatusPrinter;

import com.belreno.mobile.App;
import com.belreno.mobile.R;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.LoggerFactory;

public class LogInitializer {

    /**
     * Created at class load, so the receiver below is bound to this one instance.
     */
    private static LogInitializer instance = new LogInitializer();

    private final MediaMountReceiver receiver = new MediaMountReceiver(this);

    public static LogInitializer getInstance() {
        return instance;
    }

    private LogInitializer() {
    }


    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount yields false because file logging
     * needs write access.
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    public void initLogging() {

        android.util.Log.d("InitLog", "start to init log system");
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        try {
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(context);
            // Call context.reset() to clear any previous configuration, e.g. default
            // configuration. For multi-step configuration, omit calling context.reset().
            context.reset();
            // 将logback.xml 配置文件的内容装载进去
            android.util.Log.d("InitLog", "start to config log system");
            // The stream is closed in finally even when doConfigure throws, and a close failure is
            // only logged.
            InputStream inputStream = null;
            try {
                inputStream = App.appContext.getResources().openRawResource(R.raw.logback);
                configurator.doConfigure(inputStream);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        android.util.Log.e("SERVI", e.getMessage());
                    }
                }
            }

            final Logger logger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            // Without writable storage the "FILE" appender is detached, so logging continues
            // through the remaining appenders; the next reset and reload brings it back.
            if (!isExternalStorageMounted()) {
                logger.detachAppender("FILE");
            }
        } catch (JoranException je) {
            // StatusPrinter will handle this
        }
        // A JoranException is swallowed above, but its details stay in the context status list,
        // which this prints only when errors or warnings exist.
        StatusPrinter.printInCaseOfErrorsOrWarnings(context);
    }

    public void registerMediaReceiver() {

        IntentFilter ifl = new IntentFilter();
        ifl.addAction(Intent.ACTION_MEDIA_MOUNTED);
        ifl.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        ifl.addAction(Intent.ACTION_MEDIA_EJECT);
        ifl.addAction(Intent.ACTION_MEDIA_REMOVED);
        ifl.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media broadcasts carry file: URIs, so without this scheme the filter would match none of
        // them.
        ifl.addDataScheme("file");
        App.appContext.registerReceiver(receiver, ifl);
    }

    public void unregisterMediaReceiver() {

        // registerMediaReceiver must have run first; Android throws IllegalArgumentException for
        // an unregistered receiver.
        App.appContext.unregisterReceiver(receiver);
    }
}

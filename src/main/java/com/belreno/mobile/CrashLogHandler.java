/*
 * Uncaught-exception handler that appends the stack trace to a timestamped file under rtx/crash on
 * external storage, then passes the crash to the handler it replaced. Writing happens only when
 * storage is fully mounted, and write failures are logged through SLF4J without stopping the
 * chained handler.
 */
package com.belreno.mobile;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private final Logger logger = LoggerFactory.getLogger("UTILS");

    public CrashLogHandler(Thread.UncaughtExceptionHandler defaultHandler) {

        this.defaultHandler = defaultHandler;
    }

    private boolean isStorageMounted() {

        String state = Environment.getExternalStorageState();
        // Read-only mounts fail this check, so no file is attempted.
        boolean isReadable = state.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        return isReadable;
    }

    private String getCrashDirectory() {

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "rtx" + File.separatorChar + "crash" + File.separatorChar;
        File file = new File(dir);
        if (!file.exists()) {
            // A failed mkdirs is only logged; the path is still returned and the FileWriter open
            // then fails and is logged.
            if (!file.mkdirs()) {
                logger.error("creating dir:" + dir + " failed");
            }
        }
        return dir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        if (isStorageMounted()) {
            // kk gives hours 1 to 24; names differ per second, so append mode matters only when
            // two crashes share a second.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-kk-mm-ss");
            final String file = getCrashDirectory() + "crash." + df.format(new Date()) + ".log";
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            try {
                FileWriter fileWriter = new FileWriter(file, true);
                fileWriter.write(sw.toString());
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                logger.error("writing uncaught exception failed", e);
            }
        }
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }
}

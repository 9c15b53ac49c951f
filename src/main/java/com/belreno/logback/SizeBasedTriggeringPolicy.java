package com.belreno.logback;

import ch.qos.logback.core.util.FileSize;

import java.io.File;

/*
 * This makes it possible to set max file size using "10 kb", "2 mb" etc. format.
 */
public class SizeBasedTriggeringPolicy<E> extends ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<E> {

    /**
     * The limit is read as text, so values like "10 kb" or "2 mb" work; it is parsed again on
     * every event.
     */
    @Override
    public boolean isTriggeringEvent(File activeFile, E event) {
        // Rolls over once the file reaches the limit, not only after it goes past it.
        return activeFile.length() >= FileSize.valueOf(getMaxFileSize()).getSize();
    }
}

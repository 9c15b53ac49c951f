/*
 * Process-wide, synchronized list of CleanupTask callbacks that runAndClear executes in
 * registration order and then empties.
 */
package com.belreno.mobile;

import java.util.ArrayList;
import java.util.List;

public class ShutdownRegistry {

    private static ShutdownRegistry instance = new ShutdownRegistry();
    private List<CleanupTask> listeners = new ArrayList<CleanupTask>();

    public static ShutdownRegistry getInstance() {

        return instance;
    }

    private ShutdownRegistry() {

    }

    public synchronized void runAndClear() {

        for (CleanupTask listener : listeners) {
            listener.cleanup();
        }
        listeners.removeAll(listeners);
    }

    public synchronized void register(CleanupTask task) {

        for (CleanupTask registeredListener : listeners) {
            // Duplicates are detected by identity, so registering the same task twice keeps one
            // entry.
            if (registeredListener == task) return;
        }
        listeners.add(task);
    }

    public synchronized void unregister(CleanupTask task) {

        // Removal uses equals, unlike the identity check in register.
        listeners.remove(task);
    }
}

/*
 * Runs each read on one shared daemon thread, so reads finish in submission order.
 */
package lib.secure.prefs.core.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import lib.secure.prefs.core.SecurePreferences;

/**
 * Part of the stand-in for the lib.secure.prefs library (not served): reads values off the calling
 * thread.
 */
public class AsyncLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncLoader");
        thread.setDaemon(true);
        return thread;
    });

    private final SecurePreferences preferences;

    public AsyncLoader(SecurePreferences preferences) {
        this.preferences = preferences;
    }

    public Future<String> getString(String key, String defValue) {
        return EXECUTOR.submit(() -> preferences.getString(key, defValue));
    }

    public Future<Integer> getInt(String key, int defValue) {
        return EXECUTOR.submit(() -> preferences.getInt(key, defValue));
    }
}

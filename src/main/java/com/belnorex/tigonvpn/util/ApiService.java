/*
 * Fetches the app config with a plain HTTP GET on a new thread per call and answers on the main
 * thread through a Handler on the main looper. A failure is reported as onError while the caller's
 * retry count is below MAX_RETRY and as onFinallyError from then on; the service keeps no count,
 * so a retrying caller passes the next count itself.
 */
package com.belnorex.tigonvpn.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's API: fetches the encrypted app config off the main thread and answers on the main
 * thread.
 */
public class ApiService {
    /** From this retry count on, a failed fetch gives up with onFinallyError. */
    public static final int MAX_RETRY = 3;
    /**
     * Applies to both connect and read, so a server that never answers fails a fetch after about
     * 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    public static Gson gson = new Gson();

    private final String apiUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ApiEventListener {
        void onGetData(Object data);

        void onError();

        void onFinallyError();
    }

    public ApiService(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void getAppConfig(ApiEventListener listener, int retryCount) {
        new Thread(() -> {
            try {
                String body = get();
                // The listener gets the raw response text; turning it into data is its own step.
                mainHandler.post(() -> listener.onGetData(body));
            } catch (IOException e) {
                // With retryCount 2 the listener gets onError, with 3 onFinallyError.
                mainHandler.post(() -> {
                    if (retryCount < MAX_RETRY) {
                        listener.onError();
                    } else {
                        listener.onFinallyError();
                    }
                });
            }
        }).start();
    }

    private String get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // Any status but 200 counts as a failure and takes the same retry path as a network
            // error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Bytes are collected whole before decoding, so a multi-byte UTF-8 character split
                // across reads stays intact.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection.disconnect();
        }
    }
}

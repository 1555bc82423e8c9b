/*
 * Diagnostics of the real-time services: logToServer posts a line to the LogToServerURL that
 * ConfigFetcher saved from config.json (and logs it locally), exceptionToString formats a trace.
 */
package com.taldedex.pos.services;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OrderUtil {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * One worker thread sends the posts one at a time, in the order logToServer was called, so
     * callers never wait on the network.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void logToServer(String message, Context context) {
        Log.d("OrderUtil", message);
        // With no URL saved, the empty default ends the call after the local log, so nothing is
        // queued.
        String url = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE).getString("LogToServerURL", "");
        if (url.isEmpty()) {
            return;
        }
        executor.execute(() -> {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), message)).build();
            try {
                // Closing the response frees its connection; the status code is never read, so a
                // non-2xx reply is treated like a sent one.
                client.newCall(request).execute().close();
            } catch (Exception e) {
                // Failures are only logged locally and never reach the caller, which has already
                // returned.
                Log.d("OrderUtil", "logToServer failed: " + e);
            }
        });
    }

    public static String exceptionToString(Exception e) {
        return Log.getStackTraceString(e);
    }
}

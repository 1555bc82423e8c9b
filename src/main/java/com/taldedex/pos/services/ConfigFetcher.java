/*
 * Downloads a JSON configuration over HTTPS and copies eight string keys into the "aafespos"
 * SharedPreferences, the same file IMService reads its XMPP host and resource from. Updates run on
 * one background thread, so overlapping calls queue and run in order of submission. The returned
 * Future gives true only when the fetch succeeded and the values were saved. fetchConfig reports
 * any failure as the text "{}", and the caller takes that text to mean nothing should be saved.
 */
package com.taldedex.pos.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class ConfigFetcher {

    private static final String CONFIG_URL = "https://adminapi.vendor.example/config.json?v=1.0";
    /**
     * A single worker thread means two updates never write the preferences at the same time.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static Future<Boolean> updateConfigInBackground(final Context context) {
        return executorService.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    String configJson = fetchConfig();
                    // The check is on the exact text, so a 200 response whose body is exactly "{}"
                    // also counts as a failure and saves nothing.
                    if (!configJson.equals("{}")) { // "{}" means the fetch failed.
                        saveConfigToPreferences(context, configJson);
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("ConfigFetcher", "Error updating config", e);
                }
                // Reached when the fetch failed or when saving threw, including a body that is not
                // valid JSON.
                return false;
            }
        });
    }

    private static String fetchConfig() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(CONFIG_URL);
            connection = (HttpURLConnection) url.openConnection();
            // Each timeout is 15 seconds, which bounds how long the worker blocks on connecting
            // and on each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // Any status other than 200 skips the body and falls through to the "{}" result.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // readLine drops line breaks, so a multi-line body is joined into one line; the
                // JSON still parses because whitespace between tokens does not matter.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            Log.e("ConfigFetcher", "Error fetching config", e);
        } finally {
            if (connection != null) {
                // Runs on success, failure and early return alike, so the connection is always
                // released.
                connection.disconnect();
            }
        }
        // Sentinel the caller compares against to detect a failed fetch.
        return "{}"; // Default to empty JSON object on error
    }

    private static void saveConfigToPreferences(Context context, String jsonStr) {
        try {
            // Parse the jsonStr into a JSON object
            JSONObject configMap = new JSONObject(jsonStr);

            // Same preference file and mode that IMService reads with mode 0.
            SharedPreferences sharedPreferences = context.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // optString writes "" for a missing key, so a config without a key clears any value
            // stored earlier; a non-string value is stored in its string form, so a number 5
            // becomes "5".
            editor.putString("IMResource", configMap.optString("IMResource", ""));
            editor.putString("IMServiceName", configMap.optString("IMServiceName", ""));
            editor.putString("IMHost", configMap.optString("IMHost", ""));
            editor.putString("TAPConfirmURL", configMap.optString("TAPConfirmURL", ""));
            editor.putString("OrdToImgURL", configMap.optString("OrdToImgURL", ""));
            editor.putString("TestOrdToImgURL", configMap.optString("TestOrdToImgURL", ""));
            editor.putString("LogToServerURL", configMap.optString("LogToServerURL", ""));
            editor.putString("MasterPIN", configMap.optString("MasterPIN", ""));

            // Apply the changes
            editor.apply();

        } catch (Exception e) {
            Log.e("ConfigFetcher", "Error saving config", e);
            // Rethrown so that call() catches it, logs it and returns false.
            throw new RuntimeException(e);
        }
    }
}

package com.taldedex.pos.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionHelper {
    private static ConnectivityListener listener;

    // Interface to listen for connectivity changes
    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    // Callback for immediate internet check response
    public interface InternetCheckCallback {
        void onInternetCheckCompleted(boolean isConnected);
    }

    // ============================================
    // MONITORING METHODS
    // ============================================

    /**
     * Set up real-time network connectivity monitoring
     * The listener will be notified whenever network state changes
     */
    public static void setConnectivityListener(Context context, ConnectivityListener connectivityListener) {
        boolean alreadyRegistered = listener != null;
        listener = connectivityListener;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null && !alreadyRegistered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Stop monitoring network connectivity changes
     */
    public static void removeConnectivityListener(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null && listener != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            listener = null;
        }
    }

    // ============================================
    // IMMEDIATE CHECK METHODS
    // ============================================

    /**
     * Check internet access immediately and return result via callback
     * Useful for one-time checks without setting up a listener
     */
    public static void checkInternetAccess(InternetCheckCallback callback) {
        new Thread(() -> {
            boolean isConnected = isInternetAccessible();

            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        callback.onInternetCheckCompleted(isConnected)
                );
            }

            // Also notify the listener if it exists
            notifyNetworkChange(isConnected);
        }).start();
    }

    /**
     * Check internet access and return boolean result (blocking call)
     * Run this on a background thread to avoid blocking the UI
     */
    public static boolean isInternetAccessible() {
        Log.d("NetworkCallback","Checking internet access...");
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("https://www.google.com");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("User-Agent", "ConnectionTest");
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setConnectTimeout(1500);
            urlConnection.connect();
            boolean result = urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
            Log.d("NetworkCallback","Internet access result: " + result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("NetworkCallback","Internet access failed", e);
            return false; // Return false if an error occurs
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    // ============================================
    // PRIVATE HELPER METHODS
    // ============================================

    /**
     * Notify the listener of network connectivity changes
     */
    private static void notifyNetworkChange(boolean isConnected) {
        if (listener != null) {
            try {
                new Handler(Looper.getMainLooper()).post(() -> {
                    ConnectivityListener current = listener;
                    if (current != null) {
                        current.onNetworkConnectionChanged(isConnected);
                    }
                });
            } catch (Exception e) {
                // Silently handle exceptions to prevent crashes
            }
        }
    }

    // ============================================
    // NETWORK CALLBACK SETUP
    // ============================================

    /**
     * Network callback that responds to system-level network changes
     */
    private static ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.d("NetworkCallback", "Network available");
                    checkInternetAccess(null);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    Log.d("NetworkCallback", "Network lost");
                    notifyNetworkChange(false);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    Log.d("NetworkCallback", "Network unavailable");
                    notifyNetworkChange(false);
                }
            };

    // ============================================
    // UTILITY METHOD
    // ============================================

    /**
     * Check if device has a network connection (doesn't test actual internet access)
     * This is a simpler check that only looks at network interface status
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }
}

/*
 * Foreground service that watches the internet connection: it listens to network changes through
 * ConnectionHelper and probes the connection every CHECK_INTERVAL ms. Each result is broadcast to the
 * screens as action 6 (no internet) or 7 (internet available). isShowWarning turns true when the
 * connection is lost, so the screens show the warning dialog and play the offline voice; a screen
 * clears it when the user acknowledges the warning.
 */
package com.taldedex.pos.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.taldedex.pos.R;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.ConnectionHelper;

public class InternetConnectionCheckerService extends Service {

    public static boolean isShowWarning = false;

    private static final String CHANNEL_ID = "taldedex_pos_connection_channel";
    private static final int NOTIFICATION_ID = 1001;
    public static final int CHECK_INTERVAL = 10000; // 10 seconds

    private Boolean lastConnected = null;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            ConnectionHelper.checkInternetAccess(null);
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            startForeground(NOTIFICATION_ID, createNotification());
        } catch (Exception e) {
            Log.d("InternetChecker", "startForeground failed: " + e.getMessage());
        }
        ConnectionHelper.setConnectivityListener(this, this::onConnectionChanged);
        handler.post(checkRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private void onConnectionChanged(boolean isConnected) {
        // a new loss of connection shows the warning again
        if (!isConnected && (lastConnected == null || lastConnected)) {
            isShowWarning = true;
        }
        lastConnected = isConnected;

        Bundle bundle = new Bundle();
        bundle.putInt("action", isConnected ? ConstantVariables.MSG_ON_INTERNET_AVAIL : ConstantVariables.MSG_ON_INTERNET_GONE);
        ConstantVariables.broadcastMessage(bundle, getApplicationContext());
    }

    private android.app.Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Connection", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Checking internet connection")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(checkRunnable);
        ConnectionHelper.removeConnectivityListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.taldedex.pos.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static final int REQUEST_CODE_FOREGROUND_SERVICE_DATA_SYNC = 101;

    /**
     * Checks and requests the FOREGROUND_SERVICE_DATA_SYNC permission if not already granted.
     *
     * @param context  Application or activity context.
     * @param activity Activity instance to trigger permission request (required for Activity-based permission request).
     * @return true if permission already granted, false if a request was triggered.
     */
    public static boolean checkAndRequestForegroundServiceDataSyncPermission(Context context, Activity activity) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request it
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC},
                    REQUEST_CODE_FOREGROUND_SERVICE_DATA_SYNC
            );
            return false;
        } else {
            // Permission already granted
            return true;
        }
    }
}

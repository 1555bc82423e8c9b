/*
 * Requests and checks the runtime notification permission, which exists only from API 33.
 * requestPermission either asks directly or first shows an explanation dialog, and
 * handlePermissionResult must be called from the activity's permission-result callback so that a
 * denial leads to either a repeated explanation or a dialog that sends the user to the app
 * settings screen. All branches share request code 1001, so a result with any other code is
 * ignored.
 */
package com.taldedex.pos.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class NotificationPermissionHelper {

    /**
     * Every request this class makes carries this code, and handlePermissionResult acts only on
     * results carrying it.
     */
    private static final int NOTIFICATION_PERMISSION_CODE = 1001;

    /**
     * Below API 33 notifications need no runtime grant, so the short-circuit returns true without
     * checking.
     */
    public static boolean isPermissionGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The rationale flag is true after an earlier plain denial, so in that case the
                // user sees the explanation dialog before the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    showPermissionExplanation(activity);
                } else {
                    // This request asks for fine location along with notifications in one system
                    // prompt, while the request behind the explanation dialog asks for
                    // notifications only.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            NOTIFICATION_PERMISSION_CODE);
                }
            }
        }
    }

    private static void showPermissionExplanation(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission Required")
                .setMessage("This app needs notification permission to keep you updated. Please allow it.")
                .setPositiveButton("Allow", (dialog, which) -> {
                    // Tapping Allow sends the real system request with the same request code, so
                    // its result also flows into handlePermissionResult.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            NOTIFICATION_PERMISSION_CODE);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Only grantResults[0] is checked, which matches POST_NOTIFICATIONS because it is first in
     * both request arrays.
     */
    public static void handlePermissionResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // An empty result array, as when the request is interrupted, takes the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted, nothing to do
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // prompt, so only the settings screen can grant it.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    showSettingsDialog(activity); // don't ask again
                } else {
                    showPermissionExplanation(activity); // ask again
                }
            }
        }
    }

    private static void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission Required")
                .setMessage("You have permanently denied notification permission. Please enable it from settings.")
                .setPositiveButton("Go to Settings", (dialog, which) -> openAppSettings(activity))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void openAppSettings(Activity activity) {
        // The "package" URI built from this app's package name opens this app's own details page
        // in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

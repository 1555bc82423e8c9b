/*
 * Checks and requests the Bluetooth scan and connect permissions on Android 12 and later, and
 * treats older versions as already granted. A caller checks hasNearbyDevicesPermission, calls
 * requestNearbyDevicesPermission when needed, and forwards the activity's permission result to
 * handlePermissionResult; the shared request code ties each request to its result. A rationale
 * dialog comes before the system prompt when Android says one is due, and a settings dialog
 * follows a denial once no rationale is due.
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

public class NearbyDevicesPermissionHelper {

    /**
     * Passed to every requestPermissions call and matched in handlePermissionResult; it must not
     * clash with other request codes used by the same activity.
     */
    public static final int REQUEST_NEARBY_DEVICES = 1001;

    public static boolean hasNearbyDevicesPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true; // Before Android 12 no runtime permission is needed
        }

        // Check for Bluetooth scan and connect permissions for Android 12+
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing below Android 12. Otherwise it asks directly, or first shows an explanation
     * dialog when Android reports a rationale is due for either permission; the outcome arrives in
     * the activity's onRequestPermissionsResult.
     */
    public static void requestNearbyDevicesPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                // Explain to the user why we need the permission
                showPermissionRationaleDialog(activity);
            } else {
                // Directly request the permission
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_NEARBY_DEVICES);
            }
        }
    }

    /**
     * Cancel only dismisses, so the permissions stay ungranted until the next request; the
     * positive button requests the same pair with the same code.
     */
    private static void showPermissionRationaleDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Nearby Devices Permission")
                .setMessage("This app needs access to nearby devices (Bluetooth) to function properly.")
                .setPositiveButton("Grant Permission", (dialog, which) -> {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT
                            },
                            REQUEST_NEARBY_DEVICES
                    );
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Only the first grant result is checked, which is BLUETOOTH_SCAN in the order these requests
     * use. After a denial where neither permission wants a rationale, which Android reports after
     * a permanent denial, the only way left is Settings, so that dialog is offered.
     */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_NEARBY_DEVICES) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied, check if we should show rationale or take no action
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                    // No rationale to show for either permission: send the user to Settings
                    showSettingsDialog(activity);
                }
            }
        }
    }

    private static void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission Required")
                .setMessage("Nearby devices permission is required. Please enable it in Settings.")
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    // A package URI with this app's own package name opens its app details page in
                    // system Settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

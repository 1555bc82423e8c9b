/*
 * Shows a single high-priority notification that opens LockScreenActivity when tapped.
 * showNotification first makes sure the notification channel exists, then builds the tap intent
 * and the notification, and posts it only if POST_NOTIFICATIONS is granted. Any exception in the
 * process is swallowed, so a failure leaves no notification and raises no error to the caller.
 */
package com.taldedex.pos.helper;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.LockScreenActivity;

public class NotificationHelper {

    /**
     * The channel id ties the builder in showNotification to the channel registered in
     * createNotificationChannel; both must use the same value or the notification is posted to a
     * channel that does not exist.
     */
    private static final String CHANNEL_ID = "taldedex_pos_notification_channel";

    public static void showNotification(Context context, String title, String message) {
        try {
            // The channel is created on every call; re-creating an existing channel id does not
            // add a second channel.
            createNotificationChannel(context);

            Intent intent = new Intent(context, LockScreenActivity.class);
            // CLEAR_TASK together with NEW_TASK makes the tap start LockScreenActivity as the only
            // activity in a fresh task, replacing whatever the task held.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and refreshes
            // its extras, and FLAG_IMMUTABLE is required for PendingIntents from API 31 onward.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // PRIORITY_HIGH governs heads-up display on devices below API 26, where the channel
            // importance does not apply, and auto-cancel removes the notification once it is
            // tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // Without the permission the method returns silently, so callers get no signal that
            // nothing was shown.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The fixed id 1 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(1, builder.build());
        }catch (Exception ignored){}
    }

    private static void createNotificationChannel(Context context) {
        // Channels exist only from API 26 (O); on older devices the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "My Channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Channel for notifications");

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                // IMPORTANCE_HIGH lets the notification make sound and pop up; after creation, the
                // system keeps the user's own channel settings over this value.
                manager.createNotificationChannel(channel);
            }
        }
    }
}

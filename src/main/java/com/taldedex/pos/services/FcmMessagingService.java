/*
 * Receives Firebase Cloud Messaging pushes. It shows any notification part, then passes the data
 * field "alertType" to onNewAlert, which IMService also calls for its XMPP messages. onNewAlert
 * logs each alert to a file, drops a repeat of the same type within ten seconds through
 * AlertChecker, and runs the helper tied to the type. Every alert that is not dropped is then
 * broadcast as a Bundle, whether or not its type has a branch. onNewToken sends a refreshed token
 * to UpdateFcm and then fetches the current token only to log it.
 */
package com.taldedex.pos.services;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.EmployeeManagementHelper;
import com.taldedex.pos.helper.LogsHelper;
import com.taldedex.pos.helper.NotificationHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.UpdateCheckerHelper;
import com.taldedex.pos.helper.UpdateFcm;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Alert types are string codes compared with equals; "5", "101" and any unknown code have no
     * branch below but are still broadcast.
     */
    public static final String ALERT_TYPE_NEW_ORDER = "2";
    public static final String ALERT_TYPE_ORDER_CANCELED = "3";
    public static final String ALERT_TYPE_ORDER_CONFIRMED = "4";
    public static final String ALERT_TYPE_MENU_UPDATE = "5";
    public static final String ALERT_TYPE_LOCATION_UPDATE = "6";
    public static final String ALERT_TYPE_EMPLOYEE_UPDATE = "7";
    public static final String ALERT_TYPE_SYNC_ALL = "101";
    public static final String ALERT_TYPE_NEW_UPDATE_AVAILABLE = "102";

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "FCM Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "FCM Message Notification alertType: " + remoteMessage.getData().get("alertType"));
            // Shown whenever a notification part exists, so one message can both show a
            // notification and trigger the data-driven alert below.
            NotificationHelper.showNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

        if (remoteMessage.getData().get("alertType") != null) {
            String alertType = remoteMessage.getData().get("alertType");
            String message = remoteMessage.getData().get("message");
            Log.d(TAG, "FCM alertType: " + alertType);
            Log.d(TAG, "FCM message: " + message);
            if(alertType == null) {
                return;
            }
            // An empty alertType is ignored without logging to the alert file or broadcasting.
            if (!alertType.isEmpty()) {
                onNewAlert(alertType, message, getApplicationContext(), "FCM");
            }
        }
    }

    @Override public void onNewToken(String s) {
        Log.d(TAG, "refreshed token: " + s);
        // The token the callback received goes to UpdateFcm directly; the fetch below does not
        // resend anything.
        new UpdateFcm(s, getApplicationContext()).process();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {

                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        String token = task.getResult();
                        Log.d(TAG, "Token: " + token);

                    }
                });
    }

    /**
     * Static so IMService can call it with its own context; source is used only to tag log lines.
     */
    public static void onNewAlert(String alertType, String message, Context context, String source) {
        // Written before the throttle check, so dropped duplicates still appear in the log file.
        LogsHelper.writeStringToFileInDoccumentsFolder("----------NEW " + source + " alertType : " + alertType + " message: " + message);
        // Throttled per type: type "2" at 0 s runs, again at 8 s is dropped, and at 12 s runs,
        // because AlertChecker stores the time only when it lets an alert through. A different
        // type such as "3" at 8 s still runs.
        if (AlertChecker.wasAlertHitInLastTenSeconds(alertType)) {
            return;
        }
        try {
            // Handle different alert types
            if (alertType.equals(ALERT_TYPE_NEW_ORDER)) {
                // New, cancelled and confirmed orders all trigger the same reset of the order loop
                // timer.
                OrdersHelper.resetLoopTimer();
            } else if (alertType.equals(ALERT_TYPE_ORDER_CANCELED)) {
                OrdersHelper.resetLoopTimer();
            } else if (alertType.equals(ALERT_TYPE_ORDER_CONFIRMED)) {
                OrdersHelper.resetLoopTimer();
            } else if (alertType.equals(ALERT_TYPE_EMPLOYEE_UPDATE)) {
                EmployeeManagementHelper.getAllEmployeeData();
            } else if (alertType.equals(ALERT_TYPE_LOCATION_UPDATE)) {
                // Location updates need no action here
            } else if (alertType.equals(ALERT_TYPE_NEW_UPDATE_AVAILABLE)) {
                UpdateCheckerHelper.checkUpdateAvailable(context);
            }

            Log.d(TAG, "###From-" + source + " alertType: " + alertType);
            Log.d(TAG, "###From-" + source + " message: " + message);

            // Broadcast only when no helper above threw, because an exception jumps to the catch
            // and skips it.
            Bundle result = new Bundle();
            result.putInt("action", ConstantVariables.MSG_ON_NOTIFICATION_ALERT_TYPE);
            result.putString("alertType", alertType);
            // A null message is sent as "" so receivers always get a string.
            result.putString("message", message != null ? message : "");

            ConstantVariables.broadcastMessage(result, context);

        } catch (Exception e) {
            // Exceptions are written to the log file and not rethrown, so neither the FCM callback
            // nor the IM listener sees them.
            LogsHelper.writeStringToFileInDoccumentsFolder("----------EXCEPTION NEW " + source + " alertType : " + alertType + " message: " + message);
            LogsHelper.writeStringToFileInDoccumentsFolder("----------EXCEPTION   " + Log.getStackTraceString(e));
        }
    }
}

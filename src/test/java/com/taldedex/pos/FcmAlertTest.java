/*
 * An FCM message reaches FcmMessagingService as Google Play services would hand it over
 * (a high-priority RECEIVE intent through firebase-messaging's FcmBroadcastProcessor): its notification is
 * shown and its alertType refreshes the lock screen ("Please wait", a new token). A new FCM token is saved
 * at the stub server (iSavePOSFCMToken). Nothing here contacts Google.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.taldedex.pos.host.AppDriver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Delivers FCM intents in-process and watches dialogs, notifications, preferences and the stub
 * server for their effects.
 */
public class FcmAlertTest extends AppTestBase {

    @Test
    public void fcmMessageShowsTheAlertAndNewTokenReachesTheServer() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        registerDevice();
        app.waitSeconds(16); // the first sync after registration ignores alerts for 15 s
        SharedPreferences prefs = ctx.getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        // The current token is kept so the test can see the refresh replace it.
        String token = prefs.getString("token", "");
        // ShadowDialog keeps every dialog shown so far, so the count only grows, and a larger
        // count later means a new progress dialog.
        long dialogs = progressDialogs();

        // The gcm.n.* extras form the notification payload that firebase-messaging turns into a
        // title and body. alertType and message travel as data to the app's service, and each
        // message gets a fresh google.message_id because the service skips ids it has already
        // handled.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234")
                .putExtra("google.message_id", "0:" + System.nanoTime())
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Taldedex POS").putExtra("gcm.n.body", "Menu and orders changed")
                .putExtra("alertType", "101").putExtra("message", "Menu and orders changed"));
        // Waits up to 200 × 0.1 s = 20 s for alert 101's progress dialog.
        for (int i = 0; i < 200 && progressDialogs() == dialogs; i++) app.waitSeconds(0.1);
        assertTrue("alert 101 showed the \"Please wait\" refresh", progressDialogs() > dialogs);
        // Robolectric's shadow NotificationManager lists every notification posted so far.
        List<Notification> shown = shadowOf(ctx.getSystemService(NotificationManager.class)).getAllNotifications();
        assertTrue("the notification is shown", shown.stream().anyMatch(n -> "Taldedex POS".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && "Menu and orders changed".equals(n.extras.getString(Notification.EXTRA_TEXT))));
        // The refresh replaces the saved token, so this waits up to 20 s for it to change.
        for (int i = 0; i < 200 && token.equals(prefs.getString("token", "")); i++) app.waitSeconds(0.1);
        assertNotEquals("the refresh fetched a new token", token, prefs.getString("token", ""));

        // nanoTime makes the token unique, so neither the preference nor the server's list can
        // already hold it.
        String fcmToken = "fcm-test-" + System.nanoTime();
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", fcmToken));
        // Waits up to 20 s for the new token to appear in the preferences.
        for (int i = 0; i < 200 && !fcmToken.equals(prefs.getString("fcmToken", "")); i++) app.waitSeconds(0.1);
        assertEquals("the app keeps the token the server took", fcmToken, prefs.getString("fcmToken", ""));
        String saved = fcmTokens();
        // The server's record must pair the token with this device's ANDROID_ID, and the whole
        // record serves as the failure message.
        assertTrue(saved, saved.contains(fcmToken) && saved.contains(AppDriver.ANDROID_ID));
    }

    /** As FirebaseInstanceIdReceiver does with what Google Play services delivers (high priority). */
    private void deliver(Intent intent) {
        // FLAG_RECEIVER_FOREGROUND marks the broadcast as high priority, as Google Play services
        // sends it, and process hands it on to the app's messaging service.
        new FcmBroadcastProcessor(RuntimeEnvironment.getApplication()).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // Allows a second for the service's work to start.
        app.waitSeconds(1);
    }

    private static long progressDialogs() {
        // Counts only ProgressDialog instances, so other dialogs do not change the count.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    private static String fcmTokens() throws Exception {
        // Fetches the stub server's record of saved FCM tokens with a plain GET, and
        // try-with-resources closes the stream.
        try (InputStream in = new URL("http://" + ADDR + "/dev/fcm-tokens").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * A message the backend sends to the app's XMPP account (through prosody, stubs/xmpp) is
 * handled by IMService as an alert: on the lock screen a menu/location update refreshes (the "Please wait"
 * progress dialog, a new token from the stub server), then the dialog goes and the PIN opens the dashboard.
 * After the connection drops (prosody restarts),
 * the service's ping loop connects and logs in again, and messages reach the app again.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;

import com.taldedex.pos.activity.LockScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmppAlertTest extends OrdersTestBase {

    /** Where the app's XMPP connection goes: config.json's IMHost "localhost", through the hosts file. */
    private static final String IM_ADDR = imAddr();

    @Test
    public void messageToTheAppsAccountRefreshesAndDroppedConnectionReconnects() throws Exception {
        // A device id of its own, so that no IMService left running by earlier tests in this JVM shares the account.
        String deviceId = Long.toHexString(System.nanoTime());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        LockScreenActivity.isIMServiceStarted = false; // a fresh app process
        String user = "imaafespos_" + deviceId + "@im2.vendor.example";
        boolean wasRunning = listening(IM_ADDR, 5222);
        xmpp("start.sh", deviceId);
        try {
            receivesAndReconnects(deviceId, user);
        } finally {
            if (!wasRunning) xmpp("start.sh", "--stop");
        }
    }

    private void receivesAndReconnects(String deviceId, String user) throws Exception {
        int logins = logins(user);
        registerDevice();
        long registered = SystemClock.uptimeMillis(); // the app's clock
        for (int i = 0; i < 40 && logins(user) == logins; i++) app.waitSeconds(1); // IM starts 6 s after the lock screen
        assertEquals("the app logged in to its XMPP account", logins + 1, logins(user));
        app.waitSeconds(Math.max(0, 16 - (SystemClock.uptimeMillis() - registered) / 1000.0)); // the first sync ignores alerts for 15 s
        alertRefreshes(user, "5");

        xmpp("start.sh", "--stop");
        xmpp("start.sh", deviceId);
        for (int i = 0; i < 40 && logins(user) < logins + 2; i++) app.waitSeconds(1);
        assertEquals("the app logged in again after the drop", logins + 2, logins(user));
        alertRefreshes(user, "6");
        unlock();
    }

    private void alertRefreshes(String user, String alertType) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        long dialogs = progressDialogs();
        xmpp("send.sh", user + "/ipos", "{\"alertType\":\"" + alertType + "\",\"Massage\":\"update\"}");
        for (int i = 0; i < 200 && progressDialogs() == dialogs; i++) app.waitSeconds(0.1);
        assertTrue("alert " + alertType + " showed the \"Please wait\" refresh", progressDialogs() > dialogs);
        for (int i = 0; i < 200 && token.equals(prefs.getString("token", "")); i++) app.waitSeconds(0.1);
        assertNotEquals("the refresh fetched a new token", token, prefs.getString("token", ""));
        assertTrue("the \"Please wait\" dialog goes when the refresh is done", app.waitUntil(() -> app.dialog() == null, 20));
    }

    private static String imAddr() {
        try {
            return InetAddress.getByName("localhost").getHostAddress();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening(String addr, int port) {
        try (Socket s = new Socket(addr, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static long progressDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    /** How often prosody logged this account in. */
    private static int logins(String user) throws Exception {
        Path log = Path.of("stubs/xmpp/run", IM_ADDR, "prosody.log");
        if (!Files.exists(log)) return 0;
        Matcher m = Pattern.compile("Authenticated as " + Pattern.quote(user) + "\\b").matcher(Files.readString(log));
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    private static void xmpp(String script, String... args) throws Exception {
        String[] cmd = new String[args.length + 2];
        cmd[0] = "bash";
        cmd[1] = "stubs/xmpp/" + script;
        System.arraycopy(args, 0, cmd, 2, args.length);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("SEND_CP", System.getProperty("java.class.path"));
        pb.environment().put("BIND_ADDR", IM_ADDR);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        System.out.print(out);
        assertEquals(script + " failed: " + out, 0, p.waitFor());
    }
}

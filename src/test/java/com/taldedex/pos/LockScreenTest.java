/*
 * The lock screen's first sync after registration (GetNewToken, GetLocationdetails,
 * DoLogin, FCM token, GetMenuDetail) fills the location name and the data other screens read; an
 * employee's PIN opens DashboardActivity, a wrong PIN is refused.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.host.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LockScreenTest extends AppTestBase {

    /** The data the sync fills lives in statics, which an earlier test of this JVM may have filled: empty, as in a new process. */
    @Before
    public void noDataYet() {
        ConstantVariables.locationModelG = null;
        ConstantVariables.menuModelG = null;
        ConstantVariables.iPOSemployees.clear();
    }

    @Test
    public void firstSyncFillsLocationAndMenu() {
        registerDevice();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        app.waitUntil(() -> ConstantVariables.menuModelG != null && prefs.getInt("custId", 0) != 0
                && "Taldedex Test Kitchen".equals(app.text("tv_restName")), 15);
        assertEquals("Taldedex Test Kitchen", app.text("tv_restName"));
        assertNotNull(ConstantVariables.locationModelG);
        assertEquals(5, ConstantVariables.locationModelG.getServices().size());
        assertNotNull(ConstantVariables.menuModelG);
        assertEquals(3, ConstantVariables.menuModelG.getCatList().size());
        assertFalse("a token was saved", prefs.getString("token", "").isEmpty());
        assertEquals("DoLogin saved the customer id", 1, prefs.getInt("custId", 0));
        assertTrue("the menu was saved", prefs.getBoolean("isMenuModelSaved", false));
        assertTrue("the device's push token reached the server", app.waitUntil(() -> serverFcmTokens().contains("device-token-" + AppDriver.ANDROID_ID), 10));
    }

    private static String serverFcmTokens() {
        try (InputStream in = new URL("http://" + ADDR + "/dev/fcm-tokens").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void employeePinUnlocksAndWrongPinIsRefused() {
        registerDevice();
        assertTrue("the employees are loaded", app.waitUntil(() -> !ConstantVariables.iPOSemployees.isEmpty(), 15));
        pin("9999");
        assertEquals("Invalid Access", app.toasts().get(app.toasts().size() - 1));
        assertEquals(LockScreenActivity.class, app.activity().getClass());
        pin("1111");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
    }

    /** Clears the four code places, keys the digits in and presses go. */
    private void pin(String digits) {
        for (int i = 0; i < 4; i++) app.click("btn_clear");
        for (char c : digits.toCharArray()) app.click("btn_" + c);
        app.click("btn_go");
    }
}

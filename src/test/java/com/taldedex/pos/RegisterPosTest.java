/*
 * Registering the device on RegisterPosActivity against the stub server (seed: location 101,
 * registration code "1234").
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldedex.pos.activity.RegisterPosActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds on AppTestBase alone, so it starts on the unregistered RegisterPosActivity, with no order
 * or printer setup.
 */
public class RegisterPosTest extends AppTestBase {

    @Test
    public void rightCodeRegistersTheDeviceAndGoesOn() {
        registerDevice();
        assertTrue(app.toasts().toString(), app.toasts().contains("Device registered to Taldedex Test Kitchen"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aafespos", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isRegistered", false));
        // The stored location and app code come from the stub server's seed for location 101.
        assertEquals("101", prefs.getString("restLocationId", ""));
        assertEquals("TDX-APP-101", prefs.getString("AppCode", ""));
    }

    @Test
    public void emptyFieldsAndUnknownCodeAreRefused() {
        assertTrue(app.waitFor(RegisterPosActivity.class, 3));
        app.click("loginBtn");
        assertEquals("Registration Id cannot be empty", last());
        app.type("restId", "101");
        app.click("loginBtn");
        assertEquals("Password cannot be empty", last());
        // An eleven-digit id, above int's 2147483647, gets the number message even with a password
        // filled in.
        app.type("restId", "99999999999");
        app.type("password", "1234");
        app.click("loginBtn");
        assertEquals("Registration Id must be a valid number", last());
        app.type("restId", "101");
        app.type("password", "9999");
        app.click("loginBtn");
        // The refusal comes from the server and arrives later, so the test waits up to 10 s for
        // that toast.
        app.waitUntil(() -> "Invalid location id or registration code".equals(last()), 10);
        assertEquals("Invalid location id or registration code", last());
        assertEquals(RegisterPosActivity.class, app.activity().getClass());
    }

    /**
     * Returns null when there are no toasts, so a missing message fails the assertEquals and does
     * not throw an index error.
     */
    private String last() {
        return app.toasts().isEmpty() ? null : app.toasts().get(app.toasts().size() - 1);
    }
}

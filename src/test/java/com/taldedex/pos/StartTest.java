/*
 * The start and its routing: the launcher start shows SplashScreenActivity's
 * screen and, after its delay, routes on as its code says: an unregistered device to RegisterPosActivity,
 * a registered one to LockScreenActivity.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.activity.RegisterPosActivity;
import com.taldedex.pos.activity.SplashScreenActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void unregisteredDeviceGoesFromSplashToRegistration() {
        assertEquals(SplashScreenActivity.class, app.activity().getClass());
        assertNotNull("the splash shows its image", app.view("imageView"));
        assertTrue(app.waitFor(RegisterPosActivity.class, 3));
        assertNotNull("the registration form is shown", app.view("loginBtn"));
    }

    @Test
    public void registeredDeviceGoesFromSplashToLockScreen() {
        registerDevice();
        app.restart();
        assertEquals(SplashScreenActivity.class, app.activity().getClass());
        assertTrue(app.waitFor(LockScreenActivity.class, 3));
    }
}

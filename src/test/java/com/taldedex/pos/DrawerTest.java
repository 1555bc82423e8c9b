/*
 * The dashboard's side drawer opens its plain items at once and asks for an access code
 * (the location's password or an employee's PIN) before Back Office; after three minutes without a touch
 * the dashboard goes back to the lock screen (the same LockScreenActivity, brought back on top), and after
 * unlocking, the order polling and the countdown still run.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.activity.ReportActivity;

import org.junit.Test;

import java.time.Duration;

public class DrawerTest extends OrdersTestBase {

    @Test
    public void backOfficeAsksForAnAccessCodeOtherItemsOpenAtOnce() {
        openDashboard();
        openDrawer();
        app.click("drawer_card_reports");
        assertTrue("Reports needs no code", app.waitFor(ReportActivity.class, 3));
        app.back();
        assertTrue(app.waitFor(DashboardActivity.class, 3));

        openDrawer();
        app.click("drawer_card_back_office");
        assertEquals("___", app.text("tv_digit_1"));
        app.click("btn_go");
        assertEquals("Please enter access code.", lastToast());
        pin("9999");
        assertEquals("Invalid Access", lastToast());
        assertEquals(DashboardActivity.class, app.activity().getClass());
        pin("2222"); // an employee's PIN (the cashier's)
        assertTrue(app.waitFor(BackOfficeActivity.class, 3));
    }

    @Test
    public void idleTimeoutReturnsToTheLockScreenAndPollingRunsAfterUnlocking() throws Exception {
        registerDevice();
        Activity lockScreen = app.activity();
        unlock();
        Activity dashboard = app.activity();
        fastForward(Duration.ofSeconds(181)); // three minutes without a touch
        assertTrue(app.waitFor(LockScreenActivity.class, 2));
        assertSame("the lock screen is brought back, not started anew", lockScreen, app.activity());
        assertTrue("the dashboard is closed", dashboard.isDestroyed());

        pin("1111");
        assertTrue(app.waitFor(DashboardActivity.class, 3));
        String before = app.text("timer");
        app.waitSeconds(2);
        assertNotEquals("the countdown runs", before, app.text("timer"));
        String number = placeOrder(exampleOrder());
        fastForward(Duration.ofSeconds(61));
        assertSoon("the next poll lists the new order", true, () -> shownOrders().contains(number));
    }
}

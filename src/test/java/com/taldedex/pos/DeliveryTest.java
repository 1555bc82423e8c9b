/*
 * Manage Delivery from the dashboard's drawer. The screen lists the delivery services
 * (names holding "delivery") from iManageDelivery with their state; a tap switches one off or on at the
 * server (iSetDeliveryStatus) and the list is read again. The dashboard does not read this state: its
 * service filter keeps every service of the location it synced.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.ManageDeliveryActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTest extends OrdersTestBase {

    @Test
    public void deliveryIsSwitchedOffAndOn() throws Exception {
        openDashboard();
        openScreen();
        assertEquals(List.of("On-base Delivery"), column("delivery_recyclerview", "name"));
        assertEquals(List.of("Tap to - Close"), column("delivery_recyclerview", "tv_status"));
        assertTrue(deliveryOpen());

        // off: the server records it, the list is read again
        app.row("delivery_recyclerview", 0, "layout");
        settle();
        assertEquals(List.of("Tap to - Open"), column("delivery_recyclerview", "tv_status"));
        assertEquals(false, deliveryOpen());

        // the dashboard's service filter still offers it, as the code reads the synced location only
        app.click("back_button");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
        assertTrue(items((Spinner) app.view("spinnerAllServices")).contains("On-base Delivery"));

        // opened again it shows the server's state; a tap switches it back on
        openScreen();
        assertEquals(List.of("Tap to - Open"), column("delivery_recyclerview", "tv_status"));
        app.row("delivery_recyclerview", 0, "layout");
        settle();
        assertEquals(List.of("Tap to - Close"), column("delivery_recyclerview", "tv_status"));
        assertTrue(deliveryOpen());
    }

    /** Drawer → Manage Delivery, and waits until the list is loaded. */
    private void openScreen() {
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.click("drawer_card_manage_delivery");
        assertEquals(ManageDeliveryActivity.class, app.activity().getClass());
        settle();
    }

    /** Waits until the progress dialog of a call is gone. */
    private void settle() {
        app.waitSeconds(0.3);
        for (int i = 0; i < 200 && app.dialog() != null; i++) app.waitSeconds(0.1);
        app.waitSeconds(0.2);
    }

    private static List<String> items(Spinner s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.getAdapter().getCount(); i++) out.add(String.valueOf(s.getAdapter().getItem(i)));
        return out;
    }

    /** Whether the server has On-base Delivery open (iManageDelivery's Status). */
    private static boolean deliveryOpen() throws Exception {
        for (JsonElement e : ServiceDelayTest.serverServices()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("Name").getAsString().equals("On-base Delivery")) return s.get("Status").getAsBoolean();
        }
        throw new AssertionError("the server has no On-base Delivery");
    }
}

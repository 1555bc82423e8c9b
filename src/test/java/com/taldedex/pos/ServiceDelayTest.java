/*
 * Service Delay from the dashboard's drawer. The screen lists every service with its
 * ready-in minutes as the server gives them (iManageDelivery); Save sends the edited minutes
 * (iSetServiceDelay), shows the server's answer and closes; Cancel closes without sending. The minutes
 * field takes digits only (number keyboard); a value the server refuses (empty) changes nothing there.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import android.text.InputType;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.ServiceDelayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ServiceDelayTest extends OrdersTestBase {

    @Test
    public void delaysAreReadChangedAndRefused() throws Exception {
        openDashboard();
        openScreen();
        assertEquals(List.of("Pickup", "On-base Delivery", "Curbside", "Eat In", "Take Out"), column("service_recycler_view", "service_name"));
        assertEquals(serverDelays(), column("service_recycler_view", "delay_time"));
        assertEquals(List.of("15", "35", "15", "10", "10"), serverDelays());
        EditText minutes = (EditText) app.view("delay_time");
        assertEquals("the minutes field takes digits", InputType.TYPE_CLASS_NUMBER, minutes.getInputType() & InputType.TYPE_MASK_CLASS);

        // Cancel: nothing is sent
        app.type("delay_time", "40");
        app.click("btnCancel");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
        assertEquals("15", serverDelays().get(0));

        // Pickup now takes 25 minutes: saved at the server, its answer shown, the screen closed
        openScreen();
        app.type("delay_time", "25");
        app.click("btnSave");
        assertTrue(app.waitFor(DashboardActivity.class, 5));
        assertTrue(lastToast(), lastToast().startsWith("Ready-in times saved: Pickup 25 min;"));
        assertEquals(List.of("25", "35", "15", "10", "10"), serverDelays());
        openScreen();
        assertEquals("25", column("service_recycler_view", "delay_time").get(0));

        // an emptied field: the server refuses it, the app shows its answer and closes, nothing changes
        app.type("delay_time", "");
        app.click("btnSave");
        assertTrue(app.waitFor(DashboardActivity.class, 5));
        assertEquals("Ready-in minutes for Pickup must be a whole number, got ''", lastToast());
        assertNotNull("shown as a warning, not as a success", ShadowToast.getLatestToast().getView().findViewById(R.id.textView));
        assertEquals("25", serverDelays().get(0));
    }

    /** Drawer → Service Delay, and waits until the services are listed. */
    private void openScreen() {
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.click("drawer_card_service_delay");
        assertEquals(ServiceDelayActivity.class, app.activity().getClass());
        for (int i = 0; i < 200 && column("service_recycler_view", "service_name").isEmpty(); i++) app.waitSeconds(0.1);
        app.waitSeconds(0.3);
    }

    /** The ready-in minutes of every service as the server gives them (iManageDelivery). */
    static List<String> serverDelays() throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : serverServices()) out.add(e.getAsJsonObject().get("ReadyInMin").getAsString());
        return out;
    }

    static Iterable<JsonElement> serverServices() throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        return JsonParser.parseString(rpc("iManageDelivery", d)).getAsJsonArray();
    }
}

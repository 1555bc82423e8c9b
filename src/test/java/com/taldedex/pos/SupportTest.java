/*
 * The support screen, from the launcher start against the stub server: the drawer's
 * Support card (no access code asked) opens SupportActivity, which shows the support contacts, the
 * device's id, and, once iGetRestServices has answered, the location's services with their ready-in
 * minutes (the location details' Services). Its Save button answers "Work in progress!!" and its back
 * button returns to the dashboard.
 */
package com.taldedex.pos;

import static com.taldedex.pos.BackOfficeTest.last;
import static com.taldedex.pos.BackOfficeTest.rows;
import static com.taldedex.pos.BackOfficeTest.serverData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.SupportActivity;
import com.taldedex.pos.host.AppDriver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupportTest extends AppTestBase {

    @Test
    public void supportShowsContactsDeviceAndServicesAndItsButtonsAnswer() {
        registerDevice();
        BackOfficeTest.unlockToDashboard(app, "1111");
        BackOfficeTest.openDrawerCard(app, "drawer_card_support");
        assertTrue("the Support card opens the screen, no access code asked", app.waitFor(SupportActivity.class, 2));
        app.waitSeconds(1);

        assertEquals("Support e-mail", app.text("support_mail"));
        assertEquals("Support phone", app.text("support_phone"));
        assertEquals(AppDriver.ANDROID_ID, app.text("device_id"));
        for (String id : new String[]{"support_mail", "support_phone", "device_id", "save_device_id_button"}) {
            assertTrue(id + " takes room on the screen", app.view(id).getWidth() > 0 && app.view(id).getHeight() > 0);
        }
        List<List<String>> expected = new ArrayList<>();
        for (JsonElement e : serverData("iGetRestServices").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            expected.add(Arrays.asList(s.get("Name").getAsString(), s.get("ReadyInMin").getAsString()));
        }
        assertEquals(5, expected.size());
        assertSoon("the services and their minutes", expected, () -> rows(app, "support_service_delay"));

        app.click("save_device_id_button");
        assertEquals("Work in progress!!", last(app.toasts()));
        app.click("back_button");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
    }
}

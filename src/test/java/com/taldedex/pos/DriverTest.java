/*
 * Drivers, from the launcher start against the stub server: the back office's Drivers
 * screen lists every driver of the location, inactive ones too (DriverManagementActivity asks
 * iGetDriverListByLocation); a driver is added and one is edited (DriverAddEditActivity → iSaveDeliveryDriver),
 * and the list is read again when the form returns OK. The form refuses what its code checks and shows
 * the server's refusal.
 */
package com.taldedex.pos;

import static com.taldedex.pos.BackOfficeTest.last;
import static com.taldedex.pos.BackOfficeTest.position;
import static com.taldedex.pos.BackOfficeTest.row;
import static com.taldedex.pos.BackOfficeTest.rows;
import static com.taldedex.pos.BackOfficeTest.server;
import static com.taldedex.pos.BackOfficeTest.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldedex.pos.activity.DriverManagement.DriverAddEditActivity;
import com.taldedex.pos.activity.DriverManagement.DriverManagementActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/**
 * Runs against a fresh stub server and drives the real screens from registration through the back
 * office, then checks each change both on screen and in the server's own driver list.
 */
public class DriverTest extends AppTestBase {

    /** Each test starts from the server's seed drivers. */
    @Before
    public void seedServer() throws Exception {
        // The first test adds Eve and edits Bob, so without reseeding the second test's names, row
        // positions and the taken user name would depend on which test ran first.
        stubServer();
    }

    @Test
    public void driversAreListedAddedAndEdited() {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Drivers", DriverManagementActivity.class);
        // The list holds three seed drivers. Ivan Idle, whom the assign list in DriversTest leaves
        // out, still appears here, and a driver with no email is shown as "-".
        assertEquals(Arrays.asList(
                Arrays.asList("Bob Rider", "555-0155", "bob@example.com"),
                Arrays.asList("Dana Wheels", "555-0166", "dana@example.com"),
                Arrays.asList("Ivan Idle", "555-0177", "-")), rows(app, "recyclerView"));

        app.click("addButton");
        assertTrue(app.waitFor(DriverAddEditActivity.class, 2));
        // The add form has no password field at all, so app.view finds nothing.
        assertNull("a new driver's password is made for him, not shown", app.view("password"));
        app.type("name", "Eve Express");
        app.type("username", "eve");
        app.type("email", "eve@example.com");
        app.type("phone", "555-0188");
        app.type("installation", "Fort Test");
        app.type("location", "Taldedex Test Kitchen");
        app.type("information", "Weekends");
        // tapForToast returns the toast raised by the save, here the answer naming the new driver.
        assertEquals("Driver added: Eve Express", tapForToast(app, "btn_save"));
        assertEquals("the form closes", DriverManagementActivity.class, app.activity().getClass());
        // The row is found by name, so the check holds wherever the reread list places Eve.
        assertEquals(Arrays.asList("Eve Express", "555-0188", "eve@example.com"), row(app, "recyclerView", "Eve Express"));
        JsonObject eve = driver("Eve Express");
        assertNotNull("the server keeps the new driver", eve);
        assertEquals("eve", eve.get("Username").getAsString());
        assertEquals("Fort Test", eve.get("Installation").getAsString());
        assertEquals("Weekends", eve.get("BioInfo").getAsString());
        assertTrue(eve.get("IsActive").getAsBoolean());
        // No password is typed in the add form, so a value at the server shows the app made one.
        // Only its length is checked because its content cannot be predicted.
        assertTrue("a generated password was sent", eve.get("Password").getAsString().length() >= 4);

        // position finds Bob's row by its text, so the tap does not depend on the list's order
        // after Eve was added.
        app.row("recyclerView", position(app, "recyclerView", "Bob Rider"), null);
        assertTrue(app.waitFor(DriverAddEditActivity.class, 2));
        assertEquals("Bob Rider", app.text("name"));
        // An existing driver's form shows the password the server holds, unlike the add form.
        assertEquals("bob5", app.text("password"));
        app.type("name", "Bob Rider Jr");
        app.type("phone", "555-0150");
        app.type("installation", "Fort Test");
        // Toggling the switch flips the label to InActive, and the IsActive check below confirms
        // the change was sent.
        app.click("toggleButtonActive");
        assertEquals("InActive", app.text("activeText"));
        assertEquals("Driver updated: Bob Rider Jr", tapForToast(app, "btn_save"));
        assertEquals(DriverManagementActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("Bob Rider Jr", "555-0150", "bob@example.com"), row(app, "recyclerView", "Bob Rider Jr"));
        // There are still four rows, the three seed drivers plus Eve, so the edit replaced Bob's
        // row instead of adding one.
        assertEquals(4, rows(app, "recyclerView").size());
        JsonObject bob = driver("Bob Rider Jr");
        // DriverId 5 is Bob's seed id. Keeping it shows that the save updated the existing record
        // rather than creating a new driver.
        assertEquals(5, bob.get("DriverId").getAsInt());
        assertFalse("made inactive", bob.get("IsActive").getAsBoolean());
        // The untouched password field is sent back exactly as it was shown.
        assertEquals("bob5", bob.get("Password").getAsString());
    }

    @Test
    public void formRefusesWhatTheCodeChecksAndShowsTheServersRefusal() {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Drivers", DriverManagementActivity.class);

        app.click("addButton");
        assertTrue(app.waitFor(DriverAddEditActivity.class, 2));
        // Each step names a field, the value to type and the toast shown while that field is still
        // empty. The order must match the order in which the form checks its fields, since each
        // save stops at the first empty one.
        String[][] steps = {
                {"name", "Dan Double", "Please enter name"},
                {"username", "dana", "Please enter username"},
                {"email", "dan@example.com", "Please enter email"},
                {"phone", "555-0100", "Please enter phone no"},
                {"location", "Taldedex Test Kitchen", "Please enter location name"},
                {"installation", "Fort Test", "Please enter installation"},
        };
        // For example, the first pass taps save on an empty form, expects "Please enter name",
        // then types the name, so the next save reaches the username check.
        for (String[] step : steps) {
            app.click("btn_save");
            assertEquals(step[2], last(app.toasts()));
            app.type(step[0], step[1]);
        }
        // All six fields are now filled, so the app's own checks pass. "dana" belongs to the seed
        // driver Dana Wheels, and the server's refusal text becomes the toast.
        assertEquals("a taken user name is refused by the server", "User name dana is taken", tapForToast(app, "btn_save"));
        assertEquals("the form stays open", DriverAddEditActivity.class, app.activity().getClass());
        // The refused save left nothing at the server.
        assertNull(driver("Dan Double"));
        app.click("btn_close");
        assertTrue(app.waitFor(DriverManagementActivity.class, 2));

        app.row("recyclerView", position(app, "recyclerView", "Dana Wheels"), null);
        assertTrue(app.waitFor(DriverAddEditActivity.class, 2));
        // Installation is filled first so that the password check is the one the save reaches.
        app.type("installation", "Fort Test");
        app.type("password", "");
        app.click("btn_save");
        assertEquals("Please enter password", last(app.toasts()));
        // A three-letter password passes the empty check but the app refuses it as too weak,
        // before any call.
        app.type("password", "abc");
        app.click("btn_save");
        assertEquals("Please enter strong password", last(app.toasts()));
        assertEquals(DriverAddEditActivity.class, app.activity().getClass());
        // Dana's seed password is unchanged, so neither refused save reached the server.
        assertEquals("dana6", driver("Dana Wheels").get("Password").getAsString());
    }

    /** The driver of that name as iGetDriverListByLocation returns it now, or null. */
    private static JsonObject driver(String name) {
        // Reads the stub server's current answer, so assertions check what was stored rather than
        // only what the list shows.
        for (JsonElement e : server("iGetDriverListByLocation").getAsJsonArray("DriverList")) {
            // Matches the exact DriverName and returns the first such entry.
            if (e.getAsJsonObject().get("DriverName").getAsString().equals(name)) return e.getAsJsonObject();
        }
        // When no driver matches it returns null, which the assertNull after a refused save relies
        // on.
        return null;
    }
}

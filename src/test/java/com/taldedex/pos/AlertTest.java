/*
 * Restaurant alerts, from the launcher start against the stub server: the back office's
 * Alerts screen lists the location's alerts (iGetRestAlerts); an alert is added with the date and time
 * pickers and one is edited (AlertsAddEditActivity → iSaveRestaurantAlert), and the list is read again
 * when the form returns OK. The form asks for each field in turn, and an end that is not after the start
 * is refused by the server, whose message is shown.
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

import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldedex.pos.activity.AlertManagement.AlertManagementActivity;
import com.taldedex.pos.activity.AlertManagement.AlertsAddEditActivity;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class AlertTest extends AppTestBase {

    /** Each test starts from the server's seed alerts. */
    @Before
    public void seedServer() throws Exception {
        // stubServer is also AppTestBase's @BeforeClass; calling it again resets the server before
        // every test, so the alert the first test adds cannot change the second test's list or its
        // counts.
        stubServer();
    }

    @Test
    public void alertsAreListedAddedAndEdited() throws Exception {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Alerts", AlertManagementActivity.class);
        // rows reads the texts of each row in adapter order; the seed gives two alerts, each with
        // text, start and end.
        List<List<String>> seed = rows(app, "recyclerView");
        assertEquals(2, seed.size());
        assertEquals("Kitchen closes 30 minutes early today", seed.get(0).get(0));
        assertEquals("Holiday hours next week", seed.get(1).get(0));
        assertEquals("each row shows its start and end", 3, seed.get(0).size());
        // The start column must be MM-dd-yyyy hh:mm plus AM or PM; the message shows the text that
        // failed.
        assertTrue(seed.get(0).get(1), seed.get(0).get(1).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M"));

        app.click("addButton");
        assertTrue(app.waitFor(AlertsAddEditActivity.class, 2));
        app.type("name", "Patio closed");
        // Start today and end one day later, both at the time the wheels open on, so the end is
        // after the start by a whole day.
        pickDate("startDate", 0);
        pickTime("startTime", null);
        pickDate("endDate", 1);
        pickTime("endTime", null);
        // The form's own texts are captured so the list row and the server's copy can be compared
        // with the same strings.
        String start = app.text("startDate") + " " + app.text("startTime");
        String end = app.text("endDate") + " " + app.text("endTime");
        assertEquals("Alert added", tapForToast(app, "btn_save"));
        assertEquals("the form closes", AlertManagementActivity.class, app.activity().getClass());
        // The new row only appears if the list is read again after the form returns OK.
        assertEquals(Arrays.asList("Patio closed", start, end), row(app, "recyclerView", "Patio closed"));
        JsonObject patio = alert("Patio closed");
        assertNotNull("the server keeps the new alert", patio);
        assertTrue(patio.get("Active").getAsBoolean());
        // shown turns the server's format into the list's, so the check is to the minute and
        // seconds are dropped.
        assertEquals(start, shown(patio.get("StartDate").getAsString()));
        assertEquals(end, shown(patio.get("EndDate").getAsString()));

        // The row is captured before editing, so its start and end can be checked unchanged
        // afterwards.
        List<String> kitchen = row(app, "recyclerView", "Kitchen closes 30 minutes early today");
        app.row("recyclerView", position(app, "recyclerView", "Kitchen closes 30 minutes early today"), null);
        assertTrue(app.waitFor(AlertsAddEditActivity.class, 2));
        // The edit form opens pre-filled with the row's start and end.
        assertEquals(kitchen.get(1), app.text("startDate") + " " + app.text("startTime"));
        assertEquals(kitchen.get(2), app.text("endDate") + " " + app.text("endTime"));
        app.type("name", "Kitchen closes 1 hour early today");
        // The seed alert is active, so one tap turns it off and the label reads InActive.
        app.click("toggleButtonActive");
        assertEquals("InActive", app.text("activeText"));
        assertEquals("Alert updated", tapForToast(app, "btn_save"));
        assertEquals(AlertManagementActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("Kitchen closes 1 hour early today", kitchen.get(1), kitchen.get(2)),
                row(app, "recyclerView", "Kitchen closes 1 hour early today"));
        // An edit replaces its alert instead of adding one: two seed alerts plus the new one make
        // three.
        assertEquals(3, rows(app, "recyclerView").size());
        JsonObject edited = alert("Kitchen closes 1 hour early today");
        assertFalse("made inactive", edited.get("Active").getAsBoolean());
        assertEquals(kitchen.get(1), shown(edited.get("StartDate").getAsString()));
    }

    @Test
    public void formAsksForEachFieldAndTheServerRefusesAnEndNotAfterTheStart() {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Alerts", AlertManagementActivity.class);

        app.click("addButton");
        assertTrue(app.waitFor(AlertsAddEditActivity.class, 2));
        // Each save with a field missing shows the toast for the first missing field, in the order
        // name, start date, start time, close date, close time.
        app.click("btn_save");
        assertEquals("Please enter alert", last(app.toasts()));
        app.type("name", "Back in five");
        app.click("btn_save");
        assertEquals("Please select start date", last(app.toasts()));
        pickDate("startDate", 0);
        app.click("btn_save");
        assertEquals("Please select start time", last(app.toasts()));
        pickTime("startTime", null);
        app.click("btn_save");
        assertEquals("Please select close date", last(app.toasts()));
        // Zero days: the end date is the start date.
        pickDate("endDate", 0);
        app.click("btn_save");
        assertEquals("Please select close time", last(app.toasts()));
        // The end time is set to the start's time, so the end equals the start, as the next line
        // confirms.
        pickTime("endTime", app.text("startTime"));
        assertEquals(app.text("startDate") + " " + app.text("startTime"), app.text("endDate") + " " + app.text("endTime"));
        assertEquals("Alert end must be after its start", tapForToast(app, "btn_save"));
        assertEquals("the form stays open", AlertsAddEditActivity.class, app.activity().getClass());
        // alert returns null when no alert with that text exists, so the refused save stored
        // nothing.
        assertNull("nothing was saved", alert("Back in five"));
    }

    /** Taps the date field and picks the day the picker opens on plus days, with OK. */
    private void pickDate(String field, int days) {
        app.click(field);
        DatePicker picker = (DatePicker) app.view("datePicker");
        assertNotNull("a date picker is shown", picker);
        // DatePicker and Calendar both count months from zero; add rolls over, so one day past a
        // month's last day gives the 1st of the next month.
        Calendar day = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // button1 is the platform id of the dialog's positive button.
        app.click("button1");
        assertNull("the date picker closes", app.dialog());
    }

    /** Taps the time field and sets the time the wheels show, or the given "hh:mm a" time if it is offered. */
    private void pickTime(String field, String time) {
        app.click(field);
        NumberPicker hours = (NumberPicker) app.view("hourPicker");
        NumberPicker minutes = (NumberPicker) app.view("minutePicker");
        assertNotNull("a time picker is shown", hours);
        if (time != null) {
            try {
                Calendar t = Calendar.getInstance();
                // Only the hour and minute of the parsed time are used.
                t.setTime(new SimpleDateFormat("hh:mm a", Locale.US).parse(time));
                // The hour wheel gets the 24-hour value: 02:15 PM sets 14.
                hours.setValue(t.get(Calendar.HOUR_OF_DAY));
                // The minute wheel's value is an index into its displayed texts, so the two-digit
                // minute is looked up; if it is not offered, the wheel keeps its current minute.
                List<String> offered = Arrays.asList(minutes.getDisplayedValues());
                int at = offered.indexOf(String.format(Locale.US, "%02d", t.get(Calendar.MINUTE)));
                if (at >= 0) minutes.setValue(at);
            } catch (java.text.ParseException e) {
                // A time that does not parse fails the test instead of escaping as a checked
                // exception.
                throw new AssertionError(e);
            }
        }
        app.click("btnSetTime");
        assertNull("the time picker closes", app.dialog());
    }

    /** An alert date as the server sends it (M/dd/yyyy hh:mm:ss a) as the screen shows it. */
    private static String shown(String serverDate) throws Exception {
        // Time parts go from hh:mm:ss a to hh:mm a, so 09:30:15 PM shows as 09:30 PM; a one-digit
        // month gains a leading zero.
        return new SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.US)
                .format(new SimpleDateFormat("M/dd/yyyy hh:mm:ss a", Locale.US).parse(serverDate));
    }

    /** The alert with that text as iGetRestAlerts returns it now, or null. */
    private static JsonObject alert(String text) {
        // Each call asks the server again and returns the first alert whose text matches exactly.
        for (JsonElement e : server("iGetRestAlerts").getAsJsonArray("alertlist")) {
            if (e.getAsJsonObject().get("AlertText").getAsString().equals(text)) return e.getAsJsonObject();
        }
        return null;
    }
}

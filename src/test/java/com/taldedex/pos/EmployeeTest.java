/*
 * Employees, from the launcher start against the stub server: the back office's Employee
 * Management lists the employees (iGetEmployeeData); a new one is added and edited (iSaveEmployeeData) and
 * its code then unlocks the lock screen; the form refuses an empty name or code as AddEditEmployeActivity
 * checks, and shows the server's refusal; an employee is made inactive, then deleted (iDeleteEmployeeData)
 * and its code no longer unlocks.
 */
package com.taldedex.pos;

import static com.taldedex.pos.BackOfficeTest.last;
import static com.taldedex.pos.BackOfficeTest.position;
import static com.taldedex.pos.BackOfficeTest.row;
import static com.taldedex.pos.BackOfficeTest.rows;
import static com.taldedex.pos.BackOfficeTest.server;
import static com.taldedex.pos.BackOfficeTest.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.activity.EmpManagement.AddEditEmployeActivity;
import com.taldedex.pos.activity.EmpManagement.EmployeeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Drives the real back office screens against a reseeded stub server and checks each change on
 * screen, at the server and, for codes, at the lock screen.
 */
public class EmployeeTest extends AppTestBase {

    /** Each test starts from the server's seed employees. */
    @Before
    public void seedServer() throws Exception {
        // The first test adds Erin and the second deletes Cora, so reseeding keeps the seed list
        // and PINs the same for each test.
        stubServer();
    }

    @Test
    public void employeesAreListedAddedAndEditedAndANewCodeUnlocks() {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Employee Management", EmployeeListActivity.class);
        // Three seed employees are listed, and a missing email shows as "-".
        assertEquals(Arrays.asList(
                Arrays.asList("Maria Manager", "Manager", "555-0111", "maria@example.com"),
                Arrays.asList("Carl Cashier", "Cashier", "555-0122", "carl@example.com"),
                Arrays.asList("Cora Counter", "Cashier", "555-0133", "-")), rows(app, "recyclerView"));

        app.click("addButton");
        assertTrue(app.waitFor(AddEditEmployeActivity.class, 2));
        app.type("name", "Erin Evans");
        app.type("email", "erin@example.com");
        app.type("phone", "555-0144");
        app.type("passcode", "4444");
        // Row 1 of the role spinner is Cashier, which the server stores as RoleId "4" (checked
        // below).
        app.row("roleSpinner", 1, null); // Cashier
        assertEquals("Employee added: Erin Evans", tapForToast(app, "btn_save"));
        assertEquals("the form closes", EmployeeListActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("Erin Evans", "Cashier", "555-0144", "erin@example.com"), row(app, "recyclerView", "Erin Evans"));
        JsonObject erin = employee("Erin Evans");
        assertNotNull("the server keeps the new employee", erin);
        // The passcode is sent exactly as typed, and a new employee gets status "1", the active
        // value.
        assertEquals("4444", erin.get("passcode").getAsString());
        assertEquals("4", erin.get("RoleId").getAsString());
        assertEquals("1", erin.get("status").getAsString());

        // position finds Erin's row by name, so the tap does not depend on where the list placed
        // her.
        app.row("recyclerView", position(app, "recyclerView", "Erin Evans"), null);
        assertTrue(app.waitFor(AddEditEmployeActivity.class, 2));
        assertEquals("Erin Evans", app.text("name"));
        // The edit form is filled from the stored employee, passcode included.
        assertEquals("4444", app.text("passcode"));
        app.type("phone", "555-0199");
        // Row 0 is Manager, which the server stores as RoleId "1".
        app.row("roleSpinner", 0, null); // Manager
        assertEquals("Employee updated: Erin Evans", tapForToast(app, "btn_save"));
        assertEquals(Arrays.asList("Erin Evans", "Manager", "555-0199", "erin@example.com"), row(app, "recyclerView", "Erin Evans"));
        erin = employee("Erin Evans");
        assertEquals("555-0199", erin.get("Telephone").getAsString());
        assertEquals("1", erin.get("RoleId").getAsString());

        // Leaves through the back office and the dashboard's exit button, so the code is entered
        // on the real lock screen.
        toLockScreen();
        BackOfficeTest.lockScreenCode(app, "4444");
        assertTrue("the new employee's code unlocks", app.waitFor(DashboardActivity.class, 3));
        // After unlocking with 4444, the app records whose code was used under
        // currentUnlockUserName in the "aafespos" preferences.
        assertEquals("Erin Evans", RuntimeEnvironment.getApplication().getSharedPreferences("aafespos", Context.MODE_PRIVATE)
                .getString("currentUnlockUserName", ""));
    }

    @Test
    public void formRefusesWhatTheCodeChecksAndADeletedEmployeeCannotUnlock() {
        registerDevice();
        BackOfficeTest.openBackOffice(app);
        BackOfficeTest.openCard(app, "Employee Management", EmployeeListActivity.class);

        app.click("addButton");
        assertTrue(app.waitFor(AddEditEmployeActivity.class, 2));
        // The app checks the name first, then that a passcode exists, then its length. It stops at
        // the first failure without calling the server.
        app.click("btn_save");
        assertEquals("Please enter name", last(app.toasts()));
        app.type("name", "Nina New");
        app.click("btn_save");
        assertEquals("Please enter passcode", last(app.toasts()));
        app.type("passcode", "12");
        app.click("btn_save");
        // "12" has two digits, so it fails the four-digit check.
        assertEquals("Please enter 4 digit passcode", last(app.toasts()));
        app.type("passcode", "1111");
        // 1111 passes every app check but is the seed manager's PIN, so only the server refuses
        // it.
        assertEquals("the server's refusal is shown", "PIN 1111 is already used by Maria Manager", tapForToast(app, "btn_save"));
        assertEquals("the form stays open", AddEditEmployeActivity.class, app.activity().getClass());
        // The refused save stored nothing.
        assertNull("nothing was saved", employee("Nina New"));
        app.click("btn_close");
        assertTrue(app.waitFor(EmployeeListActivity.class, 2));

        int cora = position(app, "recyclerView", "Cora Counter");
        app.row("recyclerView", cora, null);
        assertTrue(app.waitFor(AddEditEmployeActivity.class, 2));
        // Switches the employee off, and the save sends the status as "2".
        app.click("toggleButtonActive");
        assertEquals("InActive", app.text("activeText"));
        assertEquals("Employee updated: Cora Counter", tapForToast(app, "btn_save"));
        assertEquals("inactive is sent as status 2", "2", employee("Cora Counter").get("status").getAsString());

        app.row("recyclerView", position(app, "recyclerView", "Cora Counter"), null);
        assertTrue(app.waitFor(AddEditEmployeActivity.class, 2));
        // Reopening the form shows the inactive state read back from the server.
        assertEquals("InActive", app.text("activeText"));
        app.click("btn_delete");
        // btn_delete first shows a confirm dialog, and only its OK runs the delete.
        assertNotNull("deleting asks first", app.dialog());
        assertEquals("Employee deleted: Cora Counter", tapForToast(app, "OK"));
        assertEquals(EmployeeListActivity.class, app.activity().getClass());
        // position gives -1 when no row holds the name.
        assertEquals(-1, position(app, "recyclerView", "Cora Counter"));
        // Two of the three seed employees remain.
        assertEquals(2, rows(app, "recyclerView").size());
        assertNull("the server no longer lists her", employee("Cora Counter"));

        toLockScreen();
        // The deleted employee's code now gets the same "Invalid Access" as any unknown code, and
        // the lock screen stays.
        BackOfficeTest.lockScreenCode(app, "3333");
        assertEquals("Invalid Access", last(app.toasts()));
        assertEquals(LockScreenActivity.class, app.activity().getClass());
    }

    /** Employee list → back office → dashboard → its exit button, back to the lock screen. */
    private void toLockScreen() {
        // Each back tap waits for its screen, so the next click lands on the right activity.
        app.click("back_button");
        assertTrue(app.waitFor(BackOfficeActivity.class, 2));
        app.click("back_button");
        assertTrue(app.waitFor(DashboardActivity.class, 2));
        app.click("exit_button");
        assertTrue(app.waitFor(LockScreenActivity.class, 2));
        // A short wait after the lock screen returns, before a code is typed.
        app.waitSeconds(1);
    }

    /** The employee of that name as iGetEmployeeData returns it now, or null. */
    private static JsonObject employee(String name) {
        // Reads the stub server's current employee list, so checks cover what was stored.
        for (JsonElement e : server("iGetEmployeeData").getAsJsonArray("iPOSemployees")) {
            if (e.getAsJsonObject().get("Name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        // Returns null when no employee has that exact name.
        return null;
    }
}

/*
 * From a delivery order's driver cell on the dashboard, assign one of the active
 * drivers (iGetDriverList, iAssignDriverToOrder) and unassign him again (iUnassignDriverFromOrder), each
 * recorded by the stub server; the Dispatch board lists every driver and each driver's trips
 * (iGetDriverOrderList); the SOS button shows the delivery figures of iGetAvgDeliveryTime.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

/**
 * Works on the dashboard set up by OrdersTestBase and checks each assignment through the stub
 * server's copy of the order, not only through the screen.
 */
public class DriversTest extends OrdersTestBase {

    @Test
    public void assigningAndUnassigningADriverReachTheServer() throws Exception {
        openDashboard();
        // A1003 starts without a driver, so it is listed under this status filter.
        choose("Driver Not Assigned");
        app.row("ordersRecyclerView", goToOrder("A1003"), "driverIcon");
        // assertSoon retries until the detail screen shows the order's delivery state.
        assertSoon("the order's delivery", "Order is not assigned", () -> app.text("delivery_current_status"));
        app.click("tabAssignDriverBtn");
        // Only the two active drivers are offered. Ivan Idle, who appears on the Dispatch board,
        // is not.
        assertSoon("the active drivers", List.of("Bob Rider", "Dana Wheels"), () -> column("driver_list_recyclerview", "radio"));
        app.click("assignDriverBtn");
        // Assigning with no driver picked is refused by the app before any call.
        assertEquals("Please select Driver", lastToast());
        // Row 1 is Dana Wheels in the list just checked.
        app.row("driver_list_recyclerview", 1, "radio");
        app.click("assignDriverBtn");
        assertSoon("the answer", "Order A1003 assigned to Dana Wheels", this::lastToast);
        JsonObject o = serverOrder("A1003");
        // "6" is Dana's DriverId at the server, and assigning moves the order to Trip Not Started.
        assertEquals("6", o.get("DriverId").getAsString());
        assertEquals("Trip Not Started", o.get("OrderDeliveryStatus").getAsString());

        // After assignment the order no longer matches Driver Not Assigned, so the filter is
        // switched to find it again.
        choose("Trip Not Started");
        int row = goToOrder("A1003");
        assertEquals("Dana Wheels", column("ordersRecyclerView", "driver").get(row));
        app.row("ordersRecyclerView", row, "driver");
        assertSoon("the order's delivery", "Assigned to Dana Wheels - Trip Not Started", () -> app.text("delivery_current_status"));
        app.click("tabAssignDriverBtn");
        // The assign tab refuses while a driver is set, which leaves unassigning as the change to
        // make.
        assertEquals("Driver Already Assigned", lastToast());
        app.click("unAssignDriver");
        assertSoon("the answer", "Driver Dana Wheels unassigned from Order A1003", this::lastToast);
        o = serverOrder("A1003");
        // Unassigning clears the driver to "0" and restores the status the order started with.
        assertEquals("0", o.get("DriverId").getAsString());
        assertEquals("Driver Not Assigned", o.get("OrderDeliveryStatus").getAsString());
    }

    @Test
    public void dispatchBoardShowsEachDriversTripsAndSosShowsDeliveryFigures() throws Exception {
        openDashboard();
        // switchView toggles to the Dispatch board, and the second tap below toggles back before
        // SOS is used.
        app.click("switchView");
        assertSoon("every driver", List.of("Bob Rider", "Dana Wheels", "Ivan Idle"), () -> column("deliveryDispatchDriverListRecyclerView", "driverName"));
        // Row 1 is Dana Wheels, whose trips are A1009, still dispatched, and A1008, completed.
        app.row("deliveryDispatchDriverListRecyclerView", 1, "orderRowLayout");
        assertSoon("the driver's trips", List.of("A1009", "A1008"), () -> column("tripOrders_recyclerview", "tvOrderNumber"));
        assertEquals("Dana Wheels", app.text("driver_name_dialog"));
        assertEquals(List.of("DISPATCHED", "COMPLETED"), column("tripOrders_recyclerview", "tvTripStatus"));
        app.click("btn_ok");
        app.click("switchView");

        // today's delivery figures: two trips dispatched (a count the app keeps as a double), and the average
        // minutes from order to delivery (A1008's 47, less its seconds)
        JsonObject figures = JsonParser.parseString(rpc("iGetAvgDeliveryTime", new JsonObject())).getAsJsonObject()
                .getAsJsonArray("AverageTime").get(0).getAsJsonObject();
        assertTrue(app.view("sosBtn").isShown());
        app.click("sosBtn");
        assertEquals("SOS Delivery", app.text("header_title"));
        assertEquals("2.0", app.text("tvTotalOrders"));
        // The shown duration is the server's AvgTime with " min" added, read through the same call
        // the screen uses.
        assertEquals(figures.get("AvgTime").getAsString() + " min", app.text("tvDuration"));
        assertTrue(app.text("tvDuration").matches("4[67] min"));
        app.click("btn_close");
    }

    /**
     * Taps every spinner entry whose text equals the status. A status that is not in the list taps
     * nothing and leaves the filter as it was, and the short wait lets the list refresh.
     */
    private void choose(String status) {
        Spinner s = (Spinner) app.view("spinnerAllOrders");
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (status.equals(String.valueOf(s.getAdapter().getItem(i)))) app.row("spinnerAllOrders", i, null);
        }
        app.waitSeconds(0.3);
    }
}

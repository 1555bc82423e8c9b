/*
 * The dashboard's order lists (status and service filters, pages, the polling refresh and
 * the siren of a new order), confirming an order and marking one ready, on the stub server's seeded orders
 * (A1001 new pickup, A1002 confirmed pickup, A1003 ready delivery without driver, A1004 delivery with
 * driver 5, A1005 completed, A1006 cancelled, A1007 future, A1008 delivered, A1009 dispatched,
 * A1010 yesterday's).
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.SoundHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class DashboardTest extends OrdersTestBase {

    @Test
    public void ordersAreListedFilteredPagedAndRefreshedByPolling() throws Exception {
        openDashboard();
        // "In Progress" first: the confirmed A1002, and the two orders that wait for confirmation; 2 rows a page
        assertEquals("In Progress", selected("spinnerAllOrders"));
        assertEquals("1 / 2", app.text("page_number"));
        assertEquals(List.of("A1001", "A1007"), shownOrders());
        app.click("next_button");
        assertEquals("2 / 2", app.text("page_number"));
        assertEquals(List.of("A1002"), shownOrders());

        // every current order (today's and later ones, not yesterday's A1010), newest first
        choose("spinnerAllOrders", "All Orders");
        assertEquals("1 / 5", app.text("page_number"));
        assertEquals(List.of("A1001", "A1007"), shownOrders());
        // the service filter on top of it
        choose("spinnerAllServices", "On-base Delivery");
        assertEquals("1 / 2", app.text("page_number"));
        assertEquals(List.of("A1004", "A1003"), shownOrders());
        choose("spinnerAllOrders", "Driver Not Assigned");
        assertEquals(List.of("A1003"), shownOrders());
        assertEquals("1 / 1", app.text("page_number"));
        choose("spinnerAllOrders", "Cancelled");
        assertTrue("no delivery order is cancelled", shownOrders().isEmpty());
        assertTrue(app.view("noOrdersFoundLayout").isShown());

        // a new delivery order arrives at the server; the next poll (every 60 s) lists it and rings (the
        // order confirm siren is on from registration)
        choose("spinnerAllOrders", "All Orders");
        String number = placeOrder(exampleOrder());
        assertFalse(shownOrders().contains(number));
        fastForward(Duration.ofSeconds(61));
        assertSoon("the new order first", number, () -> shownOrders().get(0));
        assertEquals("Confirm", column("ordersRecyclerView", "is_confirm_tv").get(0));
        assertTrue("the new order rings", SoundHelper.isRinging && SoundHelper.data.isPlaying());
    }

    @Test
    public void confirmingAnOrderMovesItAndTheServerRecordsIt() throws Exception {
        openDashboard();
        choose("spinnerAllOrders", "Driver Not Assigned");
        assertTrue("an order waiting for confirmation shows in every list", shownOrders().contains("A1001"));
        choose("spinnerAllOrders", "In Progress");
        assertEquals("Confirm", column("ordersRecyclerView", "is_confirm_tv").get(rowOf("A1001")));

        app.row("ordersRecyclerView", rowOf("A1001"), "is_confirm_tv");
        assertSoon("the confirmation", "Order A1001 confirmed", this::lastToast);
        JsonObject o = serverOrder("A1001");
        assertEquals(2, o.get("ConfirmPOSStatus").getAsInt());
        assertEquals("In Progress", o.get("OrderDeliveryStatus").getAsString());

        choose("spinnerAllOrders", "Driver Not Assigned");
        assertFalse("once confirmed it is only in its own list", shownOrders().contains("A1001"));
        choose("spinnerAllOrders", "In Progress");
        int row = rowOf("A1001");
        assertEquals("In Progress", column("ordersRecyclerView", "order_status").get(row));
        assertNull("no Confirm any more", column("ordersRecyclerView", "is_confirm_tv").get(row));
        assertEquals("Ready", column("ordersRecyclerView", "ready_tv").get(row));
    }

    @Test
    public void markingAnOrderReadyAndTheServerRecordsIt() throws Exception {
        openDashboard();
        int row = goToOrder("A1002");
        assertEquals("Ready", column("ordersRecyclerView", "ready_tv").get(row));
        app.row("ordersRecyclerView", row, "ready_tv");
        assertSoon("the ready message", "Order A1002 is ready (Completed)", this::lastToast);
        JsonObject o = serverOrder("A1002");
        assertTrue(o.get("isOrderReadySent").getAsBoolean());
        assertEquals("Completed", o.get("OrderDeliveryStatus").getAsString());

        choose("spinnerAllOrders", "Completed");
        row = goToOrder("A1002");
        assertEquals("Completed", column("ordersRecyclerView", "order_status").get(row));
        assertNull(column("ordersRecyclerView", "ready_tv").get(row));
    }

    @Test
    public void confirmAndReadyFollowTheOrdersStateAndTheServersAnswer() throws Exception {
        openDashboard();
        // A1001 was cancelled meanwhile (at the server): the server refuses the confirmation, the row still asks for it
        JsonObject cancel = new JsonObject();
        cancel.addProperty("locationId", 101);
        JsonObject p = new JsonObject();
        p.addProperty("OrderId", String.valueOf(serverOrder("A1001").get("OrderId").getAsInt()));
        p.addProperty("Reason", "Customer called");
        cancel.add("iPOSData", p);
        rpc("iCancelOrder", cancel);
        app.row("ordersRecyclerView", rowOf("A1001"), "is_confirm_tv");
        assertSoon("the refusal", "Order A1001 is cancelled", this::lastToast);
        assertEquals("Confirm", column("ordersRecyclerView", "is_confirm_tv").get(rowOf("A1001")));

        // a future order, once confirmed, gets no Ready button before it is due within the hour
        app.row("ordersRecyclerView", rowOf("A1007"), "is_confirm_tv");
        assertSoon("the confirmation", "Order A1007 confirmed", this::lastToast);
        app.click("buttonRefresh");
        app.waitUntil(() -> !shownOrders().contains("A1001"), 20);
        assertFalse("the refresh dropped the cancelled order", shownOrders().contains("A1001"));
        int row = goToOrder("A1007");
        assertEquals("Future Order", column("ordersRecyclerView", "schedule").get(row));
        assertNull(column("ordersRecyclerView", "ready_tv").get(row));
        assertNull(column("ordersRecyclerView", "is_confirm_tv").get(row));

        // a delivery order must be confirmed before its driver cell opens
        int known = OrdersHelper.allOrderListWithoutFilter.size();
        String number = placeOrder(exampleOrder());
        app.click("buttonRefresh");
        app.waitUntil(() -> OrdersHelper.allOrderListWithoutFilter.size() > known, 20);
        row = goToOrder(number);
        app.row("ordersRecyclerView", row, "driverIcon");
        assertEquals("Please confirm the order first!", lastToast());
        assertNull("no driver dialog", app.dialog());
    }

    private String selected(String spinnerId) {
        return String.valueOf(((Spinner) app.view(spinnerId)).getSelectedItem());
    }

    /** Picks the entry with this text in the spinner, as a person picks it from its list. */
    private void choose(String spinnerId, String text) {
        Spinner s = (Spinner) app.view(spinnerId);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(s.getAdapter().getItem(i)))) {
                app.row(spinnerId, i, null);
                app.waitSeconds(0.3);
                return;
            }
        }
        throw new AssertionError(spinnerId + " offers no " + text);
    }
}

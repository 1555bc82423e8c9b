/*
 * An order's details as OrderDetailsActivity shows them (items with add-ons, totals,
 * customer), cancelling an order (the app sends its own fixed reason "cancel"; its dialog has no reason
 * field to check), and notifying the customer of a delay or that the order is ready (iSendNotification).
 * Opened from the dashboard rows of the stub server's seeded orders.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.List;

/**
 * Each test starts by opening the dashboard, and the inherited freshStart runs before it and puts
 * the stub server back at its seed, so an order cancelled in one test is open again in the next.
 */
public class OrderDetailsTest extends OrdersTestBase {

    @Test
    public void detailsShowItemsAddOnsTotalsAndCustomer() {
        openDashboard();
        choose("All Orders");
        openOrder("A1004");
        assertEquals("Order #A1004", app.text("tvOrderId"));
        assertEquals("On-base Delivery", app.text("service_type"));
        assertEquals("Sam", app.text("customer_name"));
        assertEquals("555-0204", app.text("phone_number"));
        // rowText joins every visible non-empty text of the row, nested add-on list included, with
        // " | ", so "Swiss $0.75" is the burger row's add-on and not a row of its own.
        assertEquals("X2 | Classic Burger | $8.99 | Swiss $0.75", rowText("item_order_detail_rv", 0));
        assertEquals("X2 | Soda | $1.99", rowText("item_order_detail_rv", 1));
        // The subtotal is 2 × 8.99 + 2 × 0.75 + 2 × 1.99 = 23.46, and the total below is 23.46 +
        // 1.94 tax + 2.50 charge + 4.00 tip = 31.90.
        assertEquals("$23.46", app.text("subtotal"));
        assertEquals("$1.94", app.text("tax"));
        assertEquals("$2.50", app.text("convenience_charge"));
        assertEquals("$4.00", app.text("tip"));
        assertEquals("(CC) Total", app.text("paymentTypeTotalText"));
        assertEquals("$31.90", app.text("total_tv"));
        assertTrue("no discount line", app.view("payment_discount") == null);

        app.click("contact_layout");
        assertEquals("Sam", app.text("dg_cust_name"));
        assertEquals("555-0204", app.text("dg_phone_number"));
        app.click("dialogClose");
        app.click("driver_layout");
        // The driver button opens a plain alert, so its text is read from the dialog's standard
        // message view and it is closed by its OK button.
        assertEquals("Working in Progress", ((TextView) app.dialog().findViewById(android.R.id.message)).getText().toString());
        app.click("OK");
        app.back();

        // The discount is 10 % of 21.56, which is 2.156, shown rounded as ($2.16).
        openOrder("A1002"); // a 10 % discount, paid cash
        assertEquals("X2 | Chicken Sandwich | $8.49", rowText("item_order_detail_rv", 0));
        assertEquals("$21.56", app.text("subtotal"));
        assertEquals("($2.16)", app.text("payment_discount"));
        assertEquals("(Cash) Total", app.text("paymentTypeTotalText"));
        assertEquals("$23.00", app.text("total_tv"));
    }

    @Test
    public void cancellingAnOrderReachesTheServerAndTheDashboard() throws Exception {
        openDashboard();
        openOrder("A1001");
        app.click("btnCancel");
        assertEquals("Order#: (A1001)", app.text("order_id_cancel_order"));
        app.click("btnNo");
        assertEquals(OrderDetailsActivity.class, app.activity().getClass());
        // No must leave the details open with no dialog, unlike Confirm, which closes them.
        assertTrue("No closes the question", app.dialog() == null);

        app.click("btnCancel");
        app.click("btnConfirm");
        assertTrue("the details close", app.waitFor(DashboardActivity.class, 5));
        JsonObject o = serverOrder("A1001");
        // Status 3 is the value the order report's totals skip as cancelled.
        assertEquals(3, o.get("Status").getAsInt());
        assertEquals("the app's reason", "cancel", o.get("ReasonCancellation").getAsString());
        // The dashboard drops the order only after its next fetch, so this polls for up to 20
        // seconds.
        app.waitUntil(() -> !shownOrders().contains("A1001"), 20); // the dashboard fetches the orders again
        assertFalse(shownOrders().contains("A1001"));
        choose("Cancelled");
        openOrder("A1001");
        // A missing view means the screen does not show these buttons at all.
        assertTrue("a cancelled order offers no cancel or notify", app.view("btnCancel") == null && app.view("btnSendEmail") == null);
        app.back();

        // the server refuses: the order was cancelled elsewhere meanwhile
        choose("All Orders");
        openOrder("A1002");
        // The server cancels the order while its details are already open, so the screen still
        // offers Cancel and only the server's reply shows the refusal.
        cancelAtServer("A1002");
        app.click("btnCancel");
        app.click("btnConfirm");
        assertSoon("the answer", "Order A1002 is already cancelled", this::lastToast);
        assertEquals(OrderDetailsActivity.class, app.activity().getClass());
    }

    @Test
    public void notifyingTheCustomerOfADelayAndThatTheOrderIsReady() throws Exception {
        openDashboard();
        openOrder("A1002");
        app.click("btnSendEmail");
        app.click("order_delay_layout");
        assertSoon("the answer", "Customer notified: order delayed by 10 min (Priya)", this::lastToast);
        app.click("mail_order_ready_layout");
        assertSoon("the answer", "Customer notified: order is ready (Priya)", this::lastToast);
        // The events are looked up by the numeric OrderId, which is read from the server's copy of
        // the order.
        List<String> events = serverEvents(serverOrder("A1002").get("OrderId").getAsInt());
        assertTrue(events.toString(), events.contains("Customer notified: order delayed by 10 min"));
        assertTrue(events.toString(), events.contains("Customer notified: order is ready"));

        cancelAtServer("A1002"); // refused once the order is cancelled
        app.click("order_delay_layout");
        assertSoon("the answer", "Order A1002 is cancelled", this::lastToast);
    }

    /** Taps the order's dashboard row (paging to it) and waits for its details. */
    private void openOrder(String number) {
        // goToOrder returns the row's position on the page it stops at, so the tap must come
        // before any other paging.
        int row = goToOrder(number);
        app.row("ordersRecyclerView", row, "orderRowLayout");
        assertTrue(number + " opens its details", app.waitFor(OrderDetailsActivity.class, 3));
        assertNotNull(app.view("tvOrderId"));
    }

    private void choose(String status) {
        Spinner s = (Spinner) app.view("spinnerAllOrders");
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            // Each adapter item whose text equals the status is selected; if none matches, the
            // filter stays as it was.
            if (status.equals(String.valueOf(s.getAdapter().getItem(i)))) app.row("spinnerAllOrders", i, null);
        }
        // A short wait lets the dashboard apply the new filter before its rows are read.
        app.waitSeconds(0.3);
    }

    private static void cancelAtServer(String number) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        JsonObject p = new JsonObject();
        // iCancelOrder takes the numeric OrderId as a string, and the reason "Customer called"
        // differs from the app's own "cancel".
        p.addProperty("OrderId", String.valueOf(serverOrder(number).get("OrderId").getAsInt()));
        p.addProperty("Reason", "Customer called");
        d.add("iPOSData", p);
        // rpc throws an AssertionError unless the server answers "S", so a refused cancellation
        // fails the test here.
        rpc("iCancelOrder", d);
    }
}

/*
 * The dashboard's Lookup dialog searches the server's orders
 * (iGetOrderDetailBySearchCharacter, a double-wrapped answer) by order number text, customer name, service
 * and date range: several matches are listed newest first and open their details; a search without
 * matches lists nothing.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldedex.pos.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.List;

public class LookupTest extends OrdersTestBase {

    @Test
    public void searchTextFindsSeveralOrdersOrNone() {
        openDashboard();
        app.click("lookup");
        app.type("et_order_number", "A10");
        app.click("btn_go");
        awaitAnswer(app);
        // every order, yesterday's A1010 too (no date range), newest first
        assertEquals(List.of("A1001", "A1007", "A1002", "A1004", "A1003", "A1009", "A1006", "A1005", "A1008", "A1010"),
                column("ordersRecyclerView", "orderNumber"));
        int row = column("ordersRecyclerView", "orderNumber").indexOf("A1003");
        assertEquals("Lee | 555-0203", column("ordersRecyclerView", "name").get(row) + " | " + column("ordersRecyclerView", "phone_number").get(row));
        assertEquals("Driver Not Assigned", column("ordersRecyclerView", "order_status").get(row));

        app.click("btn_back");
        app.row("spinner", 3, null); // the service "Delivery": matched by contains
        app.click("btn_go");
        awaitAnswer(app);
        assertEquals(List.of("A1004", "A1003", "A1009", "A1008"), column("ordersRecyclerView", "orderNumber"));

        app.click("btn_back");
        app.row("spinner", 0, null);
        app.type("et_order_number", "ZZZ");
        int toasts = app.toasts().size();
        app.click("btn_go");
        awaitAnswer(app);
        assertTrue("nothing is listed", column("ordersRecyclerView", "orderNumber").isEmpty());
        assertEquals("and nothing is said", toasts, app.toasts().size());
    }

    @Test
    public void dateRangeAndNameNarrowTheSearchAndARowOpensTheOrder() {
        openDashboard();
        app.click("lookup");
        app.click("cb_duration"); // from and to: today
        app.type("et_customer_name", "a");
        app.click("btn_go");
        awaitAnswer(app);
        // today's orders whose customer's name has an "a" (not yesterday's "Yesterday Guest")
        assertEquals(List.of("A1007", "A1002", "A1004", "A1003", "A1009", "A1006", "A1005", "A1008"),
                column("ordersRecyclerView", "orderNumber"));
        app.row("ordersRecyclerView", 2, "orderRowLayout");
        assertTrue(app.waitFor(OrderDetailsActivity.class, 3));
        assertEquals("Order #A1004", app.text("tvOrderId"));
    }
}

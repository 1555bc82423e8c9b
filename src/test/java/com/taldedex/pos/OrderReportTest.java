/*
 * Reports → Order Report from the dashboard's drawer. The report (iGetOrderReport) opens on
 * today; a From/To range and Get Report list the orders created in it (oldest first) with their totals; the
 * service filter narrows them; a range without orders shows the "no orders" panel. The app itself checks no
 * range: one that ends before it starts is refused by the server, and the app shows the server's message
 * and no orders.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.taldedex.pos.activity.OrderReportsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class OrderReportTest extends OrdersTestBase {

    @Test
    public void rangeListsItsOrders() throws Exception {
        List<JsonObject> orders = DailyReportTest.serverOrders();
        orders.sort(Comparator.comparing(o -> o.get("CreatedOn").getAsString()));
        LocalDate today = LocalDate.now();
        LocalDate first = day(orders.get(0));
        openDashboard();
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.click("drawer_card_reports");
        app.click("orderReport");
        settle();
        assertEquals(OrderReportsActivity.class, app.activity().getClass());

        // today's orders on opening
        assertEquals(numbers(orders, today, today, null), column("orderReportRecyclerView", "orderReport_id"));
        assertTotals(orders, today, today);

        // the range from the first order's day (A1010's, yesterday) to today: every order
        pickDate("fromDate", first);
        pickDate("toDate", today);
        app.click("get_report_btn");
        settle();
        assertEquals(numbers(orders, first, today, null), column("orderReportRecyclerView", "orderReport_id"));
        assertEquals(orders.size(), column("orderReportRecyclerView", "orderReport_id").size());
        assertTotals(orders, first, today);
        JsonObject a1010 = orders.get(0);
        assertEquals("A1010", a1010.get("OrderNumber").getAsString());
        assertEquals(List.of("$" + money(a1010.get("TotalAmt").getAsDouble())), column("orderReportRecyclerView", "orderReport_Amount").subList(0, 1));

        // the service filter: On-base Delivery only
        app.row("spinner", 2, null);
        app.click("get_report_btn");
        settle();
        assertEquals(numbers(orders, first, today, "On-base Delivery"), column("orderReportRecyclerView", "orderReport_id"));
        app.row("spinner", 0, null);

        // a range ending before it starts: the server refuses it, the screen says so and lists nothing
        int toasts = app.toasts().size();
        pickDate("fromDate", today);
        pickDate("toDate", first);
        app.click("get_report_btn");
        settle();
        assertTrue(app.view("noOrdersReportFoundLayout").isShown());
        assertEquals(List.of("toDate is before fromDate"), app.toasts().subList(toasts, app.toasts().size()));
        try {
            rpc("iGetOrderReport", range(today, first));
            throw new IllegalStateException("the server took a reversed range");
        } catch (AssertionError refused) {
            assertEquals("iGetOrderReport: toDate is before fromDate", refused.getMessage());
        }

        // a range without orders: the "no orders" panel
        LocalDate none = first.minusDays(3);
        pickDate("fromDate", none);
        pickDate("toDate", none);
        app.click("get_report_btn");
        settle();
        assertTrue(app.view("noOrdersReportFoundLayout").isShown());
        assertFalse(app.view("orderReportRecyclerView") != null && app.view("orderReportRecyclerView").isShown());
        assertEquals("0", app.text("totOrderSequence"));
        assertEquals("$0.00", app.text("tot_Amount"));
    }

    /** The order numbers created from..to (of one service, or all), oldest first. */
    private static List<String> numbers(List<JsonObject> orders, LocalDate from, LocalDate to, String service) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (day(o).isBefore(from) || day(o).isAfter(to)) continue;
            if (service == null || o.get("RestService").getAsString().equals(service)) out.add(o.get("OrderNumber").getAsString());
        }
        return out;
    }

    /** The total row: the count of listed orders, and the sums of the ones not cancelled. */
    private void assertTotals(List<JsonObject> orders, LocalDate from, LocalDate to) {
        int n = 0;
        double amount = 0, tips = 0, tax = 0, sub = 0;
        for (JsonObject o : orders) {
            if (day(o).isBefore(from) || day(o).isAfter(to)) continue;
            n++;
            if (o.get("Status").getAsInt() == 3) continue;
            amount += o.get("TotalAmt").getAsDouble();
            tips += o.get("TipAmt").getAsDouble();
            tax += o.get("TaxAmt").getAsDouble();
            sub += o.get("PreTaxAmt").getAsDouble();
        }
        assertEquals(String.valueOf(n), app.text("totOrderSequence"));
        assertEquals("$" + money(amount), app.text("tot_Amount"));
        assertEquals("$" + money(tips), app.text("totTips"));
        assertEquals("$" + money(tax), app.text("totTax"));
        assertEquals("$" + money(sub), app.text("totSubTotal"));
    }

    private static JsonObject range(LocalDate from, LocalDate to) {
        JsonObject p = new JsonObject();
        p.addProperty("fromDate", from.toString());
        p.addProperty("toDate", to.toString());
        p.addProperty("LookupRestServiceId", "-1");
        p.addProperty("OrdStatus", "-1");
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        d.add("iPOSData", p);
        return d;
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static LocalDate day(JsonObject order) {
        return LocalDate.parse(order.get("CreatedOn").getAsString().substring(0, 10));
    }

    /** Taps a date field and picks the date in the picker. */
    private void pickDate(String field, LocalDate date) {
        app.click(field);
        ((DatePickerDialog) app.dialog()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        app.click("OK");
    }

    /** Waits until the progress dialog of a call is gone. */
    private void settle() {
        app.waitSeconds(0.3);
        for (int i = 0; i < 200 && app.dialog() != null; i++) app.waitSeconds(0.1);
        app.waitSeconds(0.2);
    }
}

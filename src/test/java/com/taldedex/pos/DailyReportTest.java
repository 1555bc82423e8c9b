/*
 * Reports → Daily Report from the dashboard's drawer. The report (iGetPOSLocationReport)
 * opens on today; a date chosen with the From/To pickers and Get Report shows that day's totals, which
 * match the orders the server holds for it (read through the app's lookup RPC); the order-type filter
 * narrows them; a day without orders shows the app's empty state (zero counts and amounts).
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldedex.pos.activity.DailyReportsActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailyReportTest extends OrdersTestBase {

    @Test
    public void dayTotalsMatchTheOrdersOfTheDay() throws Exception {
        List<JsonObject> orders = serverOrders();
        LocalDate today = LocalDate.now();
        LocalDate yesterdays = day(orders.stream().filter(o -> o.get("OrderNumber").getAsString().equals("A1010")).findFirst().get());
        openDashboard();
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe
        app.click("drawer_card_reports");
        app.click("dailyReport");
        settle();
        assertEquals(DailyReportsActivity.class, app.activity().getClass());

        // today's report on opening
        assertEquals(expected(orders, today, "-1"), shown());

        // the day of A1010, chosen with the pickers
        pickDate("tv_from_date_daily_report", yesterdays);
        pickDate("tv_to_date_daily_report", yesterdays);
        assertTrue(app.text("tv_from_date_daily_report").endsWith(String.format("%02d/%02d/%d", yesterdays.getDayOfMonth(), yesterdays.getMonthValue(), yesterdays.getYear())));
        app.click("button_get_report");
        settle();
        assertEquals(expected(orders, yesterdays, "-1"), shown());
        assertEquals("1", app.text("tv_pos_sales"));

        // today's cancelled orders only
        pickDate("tv_from_date_daily_report", today);
        pickDate("tv_to_date_daily_report", today);
        app.row("spinner_order_type", 2, null);
        app.click("button_get_report");
        settle();
        assertEquals(expected(orders, today, "3"), shown());
        assertEquals("1", app.text("tv_total_orders"));

        // a day without orders: everything at zero
        LocalDate none = yesterdays.minusDays(3);
        app.row("spinner_order_type", 0, null);
        pickDate("tv_from_date_daily_report", none);
        pickDate("tv_to_date_daily_report", none);
        app.click("button_get_report");
        settle();
        Map<String, String> shown = shown();
        assertEquals(expected(orders, none, "-1"), shown);
        assertEquals("0", shown.get("tv_total_orders"));
        assertEquals("$0.00", shown.get("tv_total_orders_amount"));
        assertEquals("0", shown.get("online_credit_card"));
        assertEquals("$0.00", shown.get("online_credit_card_amount"));
    }

    private static final String[] FIELDS = {"tv_total_orders", "tv_total_orders_amount", "tv_pos_sales", "tv_pos_sales_amount",
            "tv_online_sales", "tv_online_sales_amount", "tv_cash", "tv_cash_amount", "tv_credit_card_pos", "tv_credit_card_pos_amount",
            "tv_online_cash", "tv_online_cash_amount", "online_credit_card", "online_credit_card_amount"};

    /** What the report's rows show. */
    private Map<String, String> shown() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String f : FIELDS) m.put(f, app.text(f));
        return m;
    }

    /**
     * The rows for the orders created on this day (cancelled ones count only when asked for): in-store
     * (POS) and online sales, and each by cash and card; the first row's amount is the net sale.
     */
    private static Map<String, String> expected(List<JsonObject> orders, LocalDate date, String ordStatus) {
        int n = 0;
        double net = 0;
        int[] cnt = new int[6];      // pos, online, cash pos, card pos, cash online, card online
        double[] sum = new double[6];
        for (JsonObject o : orders) {
            int status = o.get("Status").getAsInt();
            if (!day(o).equals(date) || (ordStatus.equals("-1") ? status == 3 : status != Integer.parseInt(ordStatus))) continue;
            n++;
            double total = o.get("TotalAmt").getAsDouble();
            net += o.get("PreTaxAmt").getAsDouble() - o.get("DiscountAmt").getAsDouble() - o.get("CouponAmt").getAsDouble();
            boolean pos = o.get("orderfrom").getAsString().equalsIgnoreCase("POS");
            boolean cash = o.get("PaymentType").getAsString().equals("Cash");
            for (int i : new int[]{pos ? 0 : 1, (pos ? 2 : 4) + (cash ? 0 : 1)}) {
                cnt[i]++;
                sum[i] += total;
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("tv_total_orders", String.valueOf(n));
        m.put("tv_total_orders_amount", money(net));
        String[] rows = {"tv_pos_sales", "tv_online_sales", "tv_cash", "tv_credit_card_pos", "tv_online_cash", "online_credit_card"};
        for (int i = 0; i < rows.length; i++) {
            m.put(rows[i], String.valueOf(cnt[i]));
            m.put(rows[i] + "_amount", money(sum[i]));
        }
        Map<String, String> ordered = new LinkedHashMap<>();
        for (String f : FIELDS) ordered.put(f, m.get(f));
        return ordered;
    }

    private static String money(double d) {
        return "$" + String.format(Locale.US, "%.2f", d);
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

    /** Every order the server holds (the app's lookup RPC without filters). */
    static List<JsonObject> serverOrders() throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        JsonObject inner = JsonParser.parseString(rpc("iGetOrderDetailBySearchCharacter", d)).getAsJsonObject();
        String list = new String(Base64.getDecoder().decode(inner.get("data").getAsString()), StandardCharsets.UTF_8);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("Order")) out.add(e.getAsJsonObject());
        return out;
    }
}

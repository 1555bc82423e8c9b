/*
 * Shared steps of the order tests: register, unlock with an employee PIN and wait for the
 * dashboard's first order fetch; read what list rows show; add an order at the stub server (POST /dev/orders)
 * and read back what the server recorded through its own RPCs (iGetOrderDetailBySearchCharacter,
 * iGetDeliveryDriverDetails) on its HTTP port. The device plays sound files (the order siren, the offline
 * voice): AppDriver tells Robolectric's MediaPlayer every file lasts an hour.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.OrdersHelper;
import com.taldedex.pos.helper.SoundHelper;
import com.taldedex.pos.services.InternetConnectionCheckerService;

import org.junit.Before;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public abstract class OrdersTestBase extends AppTestBase {

    /**
     * Each test starts the app as a new process would: the stub server back at its seed, the app's static
     * order state empty (Robolectric keeps static fields between tests).
     */
    @Before
    public void freshStart() throws Exception {
        stubServer();
        OrdersHelper.allOrderListWithoutFilter = new ArrayList<>();
        OrdersHelper.allOrderFormattedList = new ArrayList<>();
        OrdersHelper.orderFilterList = new ArrayList<>();
        ConstantVariables.sosResModel = null;
        ConstantVariables.iPOSemployees = new ArrayList<>();
        SoundHelper.stopVoice();
        NoInternetVoiceHelper.stopVoice();
        InternetConnectionCheckerService.isShowWarning = false;
    }

    /** Registers the device, waits for the first sync, unlocks with the manager's PIN and waits for the orders. */
    protected void openDashboard() {
        registerDevice();
        unlock();
    }

    /** On the lock screen after registering: waits for the first sync, unlocks with the manager's PIN and waits for the orders. */
    protected void unlock() {
        app.waitUntil(() -> !ConstantVariables.iPOSemployees.isEmpty() && app.dialog() == null, 20);
        pin("1111");
        assertTrue("the PIN opens the dashboard", app.waitFor(DashboardActivity.class, 3));
        app.waitUntil(() -> !OrdersHelper.allOrderListWithoutFilter.isEmpty(), 20);
        app.waitSeconds(2); // the dashboard takes filter choices 1.6 s after it opens
    }

    /** Keys a PIN on the lock screen's keypad (or the PIN dialog on top) and presses go. */
    protected void pin(String digits) {
        for (int i = 0; i < 4; i++) app.click("btn_clear");
        for (char c : digits.toCharArray()) app.click("btn_" + c);
        app.click("btn_go");
    }

    /** Opens the side drawer with the toolbar's menu button (it has no id or text to click by). */
    protected void openDrawer() {
        Toolbar toolbar = (Toolbar) app.view("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View b = toolbar.getChildAt(i);
            if (b instanceof ImageButton && b.isShown() && b.hasOnClickListeners()) b.performClick();
        }
        DrawerLayout drawer = (DrawerLayout) app.view("drawer_layout");
        assertTrue("the drawer opened", app.waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START), 3));
    }

    /** Flips a switch of Back Office → Sound Settings, as the manager does (drawer, PIN, settings), and comes back. */
    protected void flipSoundSetting(String name) {
        openDrawer();
        app.click("drawer_card_back_office");
        pin("1111");
        app.click("Sound Settings");
        List<String> names = column("recyclerView", "adminItemName");
        app.row("recyclerView", names.indexOf(name), "switchBtn");
        app.waitSeconds(0.5);
        app.back();
        app.back();
        app.waitSeconds(0.5);
    }

    /** Lets time pass on the app's clock at once (its Handlers run), then a moment of real time for replies. */
    protected void fastForward(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        app.waitSeconds(1);
    }

    /** The text the view childId shows in every row of the shown list listId (each row bound as the list binds it). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected List<String> column(String listId, String childId) {
        List<String> out = new ArrayList<>();
        View v = app.view(listId);
        if (v == null) return out;
        RecyclerView rv = (RecyclerView) v;
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) return out;
        int id = rv.getResources().getIdentifier(childId, "id", rv.getContext().getPackageName());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder((ViewGroup) rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            View child = vh.itemView.findViewById(id);
            out.add(child instanceof TextView && child.getVisibility() == View.VISIBLE ? ((TextView) child).getText().toString() : null);
        }
        return out;
    }

    /** Every text the shown row of list listId at position shows (its nested lists too), joined by " | ". */
    protected String rowText(String listId, int position) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        rv.scrollToPosition(position);
        app.waitSeconds(0.1);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError(listId + " shows no row " + position);
        List<String> texts = new ArrayList<>();
        collectTexts(vh.itemView, texts);
        return String.join(" | ", texts);
    }

    private static void collectTexts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** The order numbers of the dashboard's current page. */
    protected List<String> shownOrders() {
        return column("ordersRecyclerView", "order_id");
    }

    /** Pages the dashboard from its first page to the one listing the order; returns its row there. */
    protected int goToOrder(String orderNumber) {
        while (app.view("prev_button") != null && !app.text("page_number").startsWith("1 /")) app.click("prev_button");
        for (int page = 0; page < 20; page++) {
            int row = rowOf(orderNumber);
            if (row >= 0) return row;
            String[] p = app.text("page_number").split(" / ");
            if (p[0].equals(p[1])) break;
            app.click("next_button");
        }
        throw new AssertionError("the dashboard lists no " + orderNumber);
    }

    /** The row position of an order on the dashboard's current page, or -1. */
    protected int rowOf(String orderNumber) {
        return shownOrders().indexOf(orderNumber);
    }

    /** The last toast the app showed. */
    protected String lastToast() {
        List<String> t = app.toasts();
        return t.isEmpty() ? "" : t.get(t.size() - 1);
    }

    // ---------------------------------------------------------------------------------
    // The stub server
    // ---------------------------------------------------------------------------------

    /** Places an order at the server as a customer would (POST /dev/orders); returns its OrderNumber. */
    protected static String placeOrder(String json) throws Exception {
        JsonObject r = JsonParser.parseString(http("POST", "/dev/orders", json)).getAsJsonObject();
        return r.get("OrderNumber").getAsString();
    }

    /** The sample order of stubs/server/example-order.json (an On-base Delivery order). */
    protected static String exampleOrder() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/example-order.json")), StandardCharsets.UTF_8);
    }

    /** The order as the server holds it (found through the app's lookup RPC). */
    protected static JsonObject serverOrder(String orderNumber) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        d.addProperty("OrderNumber", orderNumber);
        JsonObject inner = JsonParser.parseString(rpc("iGetOrderDetailBySearchCharacter", d)).getAsJsonObject();
        JsonObject list = JsonParser.parseString(unb64(inner.get("data").getAsString())).getAsJsonObject();
        for (JsonElement e : list.getAsJsonArray("Order")) {
            if (e.getAsJsonObject().get("OrderNumber").getAsString().equals(orderNumber)) return e.getAsJsonObject();
        }
        throw new AssertionError("the server has no order " + orderNumber);
    }

    /** The texts of the order's events at the server (iGetDeliveryDriverDetails). */
    protected static List<String> serverEvents(int orderId) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("locationId", 101);
        d.addProperty("OrderId", String.valueOf(orderId));
        JsonArray events = JsonParser.parseString(rpc("iGetDeliveryDriverDetails", d)).getAsJsonObject().getAsJsonArray("Events");
        List<String> out = new ArrayList<>();
        for (JsonElement e : events) out.add(e.getAsJsonObject().get("MsgText").getAsString());
        return out;
    }

    /** Calls an OrderService RPC with data (in the app's envelope); returns its decoded data, or fails on "F". */
    protected static String rpc(String method, JsonObject data) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("tId", "test");
        req.add("data", data);
        JsonObject body = new JsonObject();
        body.addProperty("postData", Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject res = JsonParser.parseString(http("POST", "/OrderService.svc/" + method, body.toString())).getAsJsonObject();
        if (!"S".equals(res.get("serviceStatus").getAsString())) throw new AssertionError(method + ": " + res.get("message").getAsString());
        return unb64(res.get("data").getAsString());
    }

    private static String unb64(String s) {
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }

    private static String http(String verb, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80" + path).openConnection();
        c.setRequestMethod(verb);
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code != 200) throw new AssertionError(verb + " " + path + " -> HTTP " + code + ": " + text);
            return text;
        } finally {
            c.disconnect();
        }
    }
}

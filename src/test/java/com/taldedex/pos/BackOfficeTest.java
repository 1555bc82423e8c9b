/*
 * The back-office hub: from the dashboard's drawer the Back Office card asks an access code (the
 * drawer's lock dialog: a wrong one is refused), then each card of BackOfficeActivity opens its screen.
 * Also holds the steps the other back-office tests share (unlock, drawer, rows, a look at the server).
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.LockScreenActivity;
import com.taldedex.pos.activity.SoundSettingsActivity;
import com.taldedex.pos.activity.SupportActivity;
import com.taldedex.pos.activity.AlertManagement.AlertManagementActivity;
import com.taldedex.pos.activity.DriverManagement.DriverManagementActivity;
import com.taldedex.pos.activity.EmpManagement.EmployeeListActivity;
import com.taldedex.pos.activity.printers.PrinterActivity;
import com.taldedex.pos.host.AppDriver;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackOfficeTest extends AppTestBase {

    @Test
    public void backOfficeAsksTheCodeAndEachCardOpensItsScreen() {
        registerDevice();
        unlockToDashboard(app, "1111");
        openDrawerCard(app, "drawer_card_back_office");
        assertNotNull("the drawer asks an access code", app.dialog());
        enterCode(app, "9999");
        assertEquals("Invalid Access", last(app.toasts()));
        assertEquals(DashboardActivity.class, app.activity().getClass());
        enterCode(app, "1111");
        assertTrue("the manager's code opens the back office", app.waitFor(BackOfficeActivity.class, 3));

        Map<String, Class<? extends Activity>> cards = new LinkedHashMap<>();
        cards.put("Employee Management", EmployeeListActivity.class);
        cards.put("Printer", PrinterActivity.class);
        cards.put("Drivers", DriverManagementActivity.class);
        cards.put("Alerts", AlertManagementActivity.class);
        cards.put("Sound Settings", SoundSettingsActivity.class);
        cards.put("Support", SupportActivity.class);
        List<String> shown = new ArrayList<>();
        for (List<String> row : rows(app, "recyclerView")) shown.add(row.get(0));
        assertEquals(new ArrayList<>(cards.keySet()), shown);
        for (Map.Entry<String, Class<? extends Activity>> card : cards.entrySet()) {
            app.click(card.getKey());
            assertTrue(card.getKey() + " opens " + card.getValue().getSimpleName(), app.waitFor(card.getValue(), 3));
            app.waitSeconds(1);
            app.back();
            assertTrue("back returns to the back office from " + card.getKey(), app.waitFor(BackOfficeActivity.class, 3));
        }
    }

    // =====================================================================================
    // Shared steps
    // =====================================================================================

    /** After registration: waits for the lock screen's first sync, keys the code in and waits for the dashboard. */
    static void unlockToDashboard(AppDriver app, String code) {
        app.waitSeconds(4);
        awaitAnswer(app);
        lockScreenCode(app, code);
        assertTrue("the code " + code + " should open the dashboard", app.waitFor(DashboardActivity.class, 5));
        app.waitSeconds(1);
    }

    /** On the lock screen: clears the four code places, keys the digits in and presses go. */
    static void lockScreenCode(AppDriver app, String code) {
        assertEquals(LockScreenActivity.class, app.activity().getClass());
        enterCode(app, code);
    }

    /** Keys a code into the shown code pad (lock screen or the drawer's lock dialog). */
    static void enterCode(AppDriver app, String code) {
        for (int i = 0; i < 4; i++) app.click("btn_clear");
        for (char c : code.toCharArray()) app.click("btn_" + c);
        app.click("btn_go");
    }

    /** On the dashboard: taps the toolbar's menu button, waits for the drawer to slide open and taps one of its cards. */
    static void openDrawerCard(AppDriver app, String card) {
        Toolbar toolbar = (Toolbar) app.view("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View b = toolbar.getChildAt(i);
            if (b instanceof ImageButton && b.isShown() && b.hasOnClickListeners()) b.performClick();
        }
        DrawerLayout drawer = (DrawerLayout) app.view("drawer_layout");
        assertTrue("the drawer opened", app.waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START), 3));
        app.click(card);
    }

    /** From the lock screen after registration: unlocks as the manager and opens the back office. */
    static void openBackOffice(AppDriver app) {
        unlockToDashboard(app, "1111");
        openDrawerCard(app, "drawer_card_back_office");
        enterCode(app, "1111");
        assertTrue("the back office opens", app.waitFor(BackOfficeActivity.class, 3));
    }

    /** From the back office: taps a card and waits for its screen and its first load. */
    static void openCard(AppDriver app, String card, Class<? extends Activity> screen) {
        app.click(card);
        assertTrue(card + " opens", app.waitFor(screen, 3));
        app.waitSeconds(1.5);
        awaitAnswer(app);
    }

    /** The texts of each row of a shown RecyclerView, in adapter order. */
    static List<List<String>> rows(AppDriver app, String listId) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        assertNotNull("the list " + listId + " is shown", rv);
        List<List<String>> out = new ArrayList<>();
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            List<String> texts = new ArrayList<>();
            if (vh != null) collect(vh.itemView, texts);
            out.add(texts);
        }
        return out;
    }

    private static void collect(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** The row (texts) whose first text is first, or null. */
    static List<String> row(AppDriver app, String listId, String first) {
        for (List<String> r : rows(app, listId)) if (!r.isEmpty() && r.get(0).equals(first)) return r;
        return null;
    }

    /** The position of that row, or -1. */
    static int position(AppDriver app, String listId, String first) {
        List<List<String>> all = rows(app, listId);
        for (int i = 0; i < all.size(); i++) if (!all.get(i).isEmpty() && all.get(i).get(0).equals(first)) return i;
        return -1;
    }

    /** Taps the button and waits (at most 20 s) for the toast it brings, then for what follows; returns the toast. */
    static String tapForToast(AppDriver app, String button) {
        int before = app.toasts().size();
        app.click(button);
        app.waitUntil(() -> app.toasts().size() > before, 20);
        app.waitSeconds(0.5);
        awaitAnswer(app);
        return app.toasts().size() == before ? null : app.toasts().get(before);
    }

    static String last(List<String> toasts) {
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    /**
     * Asks the stub server, through the app's API (POST /OrderService.svc/{method}, base64 envelope), for
     * what it holds now as location 101 / this device; returns the decoded data.
     */
    static JsonObject server(String method) {
        return serverData(method).getAsJsonObject();
    }

    /** As server, for a reply whose data is any JSON (an array for iGetRestServices). */
    static JsonElement serverData(String method) {
        String req = "{\"tId\":\"test\",\"data\":{\"locationId\":101,\"ipos_deviceid\":\"" + AppDriver.ANDROID_ID + "\"}}";
        String body = "{\"postData\":\"" + Base64.getEncoder().encodeToString(req.getBytes(StandardCharsets.UTF_8)) + "\"}";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80/OrderService.svc/" + method).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(method + " answers 200", 200, c.getResponseCode());
            String resp;
            try (InputStream in = c.getInputStream()) {
                resp = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject env = JsonParser.parseString(resp).getAsJsonObject();
            assertEquals(method + ": " + resp, "S", env.get("serviceStatus").getAsString());
            String data = new String(Base64.getMimeDecoder().decode(env.get("data").getAsString()), StandardCharsets.UTF_8);
            return JsonParser.parseString(data);
        } catch (IOException e) {
            throw new AssertionError("asking the stub server for " + method, e);
        }
    }
}

/*
 * Common steps of the menu manager tests: from the launcher start, register, unlock with the
 * manager PIN, open the drawer's Menu Manager card (locked: the access code again) to CategoriesActivity,
 * and read what the stub server holds for a category through the app's own iGetItemList request. Tests
 * that save stock windows first set the location's clock (POST /dev/clock), so that they do not depend on
 * the time of day; it is real time again after each test.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taldedex.pos.activity.CategoriesActivity;
import com.taldedex.pos.activity.DashboardActivity;
import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.activity.MenuItemDetailActivity;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ItemListRequestModel;
import com.taldedex.pos.model.ItemListResponseModel;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public abstract class MenuManagerTest extends AppTestBase {

    static final int BURGERS = 10, SIDES = 20, DRINKS = 30;

    /** Sets the location's clock (the stub server's, which the app syncs) to today at hh:mm. */
    protected void clock(String hhmm) throws IOException {
        dev("/dev/clock?at=" + hhmm);
    }

    @After
    public void realClock() throws IOException {
        dev("/dev/clock");
    }

    private static void dev(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":80" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertEquals(pathAndQuery, 200, c.getResponseCode());
        c.disconnect();
    }

    /** Registers, unlocks with 1111, opens Menu Manager from the drawer (access code 1111) and waits for the categories. */
    protected void openMenuManager() {
        registerDevice();
        app.waitSeconds(4); // the lock screen's first sync, which brings the menu
        awaitAnswer(app);
        code("1111");
        assertTrue("the manager PIN opens the dashboard", app.waitFor(DashboardActivity.class, 5));
        ((DrawerLayout) app.view("drawer_layout")).openDrawer(GravityCompat.START, false); // the edge swipe, at its end
        app.waitSeconds(0.2);
        app.click("drawer_card_menu_manager");
        code("1111"); // the card is locked: the access code dialog
        assertTrue("Menu Manager opens the categories", app.waitFor(CategoriesActivity.class, 3));
    }

    /** Keys a 4-digit code into the shown keypad (lock screen or access code dialog) and presses Go. */
    protected void code(String digits) {
        for (char c : digits.toCharArray()) app.click("btn_" + c);
        app.click("btn_go");
    }

    /** Taps the category at pos and waits for its items to load. */
    protected void openCategory(int pos) {
        app.row("category_recyclerView", pos, null);
        assertTrue(app.waitFor(MenuItemActivity.class, 3));
        waitForRows("menu_item_recyclerView");
    }

    /** Taps the item at pos of the items list and waits for its detail screen. */
    protected void openItem(int pos) {
        app.row("menu_item_recyclerView", pos, null);
        assertTrue(app.waitFor(MenuItemDetailActivity.class, 3));
    }

    /** Waits up to 20 s until the loading dialog is gone and the list has an adapter with rows. */
    protected void waitForRows(String list) {
        for (int i = 0; i < 200; i++) {
            RecyclerView rv = (RecyclerView) app.view(list);
            if (app.dialog() == null && rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) return;
            app.waitSeconds(0.1);
        }
        throw new AssertionError(list + " shows no rows");
    }

    /** The text of view childId in row pos of list. */
    protected String rowText(String list, int pos, int childId) {
        RecyclerView rv = (RecyclerView) app.view(list);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        return ((android.widget.TextView) vh.itemView.findViewById(childId)).getText().toString();
    }

    /** The drawable resource the status indicator of item row pos shows. */
    protected int indicator(int pos) {
        RecyclerView rv = (RecyclerView) app.view("menu_item_recyclerView");
        ImageView iv = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.item_status_indicator);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** The server's items of a category, asked with the app's own iGetItemList request. */
    protected List<ItemListResponseModel.ItemList> serverItems(int catId) throws IOException {
        Gson gson = new Gson();
        ItemListRequestModel req = new ItemListRequestModel("POS_UNIQUE_KEY_PLACEHOLDER", new ItemListRequestModel.Data(101,
                Helper.getDeviceId(RuntimeEnvironment.getApplication()), new ItemListRequestModel.Data.IPOSData(catId)));
        DataModel answer = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class)
                .GetItemList(ConstantVariables.getBase64RequestJson(gson.toJson(req))).execute().body();
        assertEquals("S", answer.getServiceStatus());
        return gson.fromJson(ConstantVariables.getStringFromEncodedBase64String(answer.getData()), ItemListResponseModel.class).getItemList();
    }

    protected ItemListResponseModel.ItemList serverItem(int catId, int itemId) throws IOException {
        for (ItemListResponseModel.ItemList i : serverItems(catId)) if (i.ItemId == itemId) return i;
        throw new AssertionError("no item " + itemId + " in category " + catId);
    }
}

/*
 * The periods the add-on stock rests on: ticking an option out of stock late in the evening,
 * when its end (two hours on, at the full hour) falls on the next day, still starts the period now;
 * the reopened detail shows the option out of stock while the period runs. An item out of stock until a
 * later day (set at another station) opens without the mark, which the detail only shows for a period
 * ending today, and saving its status alone leaves its stock as it was.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.api.LunchAPI;
import com.taldedex.pos.api.RetrofitClient;
import com.taldedex.pos.constants.ConstantVariables;
import com.taldedex.pos.model.DataModel;
import com.taldedex.pos.model.ItemListResponseModel;
import com.taldedex.pos.model.ItemOutOfStockRequestModel;

import org.junit.Test;

import java.time.LocalDate;

public class MenuStockPeriodTest extends MenuManagerTest {

    @Test
    public void lateEveningOptionOutOfStockEndsNextDay() throws Exception {
        clock("22:30");
        openMenuManager();
        openCategory(0);
        openItem(0); // Classic Burger
        app.row("recyclerViewAdon", 1, "out_of_stock_checkBox"); // Swiss
        assertEquals("12:00 AM", text(1, R.id.toTime));
        String nextDay = text(1, R.id.toDate);
        app.row("recyclerViewAdon", 3, "updateBtn");
        assertTrue("the add-on save is accepted and the detail closes; toasts: " + app.toasts(), app.waitFor(MenuItemActivity.class, 5));

        ItemListResponseModel.ItemList.AddOnList.AddOnOptions swiss = serverItem(BURGERS, 1001).getAddOnList().get(0).getAddOnOptions().get(1);
        assertEquals("true", swiss.isAddonOptionOutOfStock);
        assertTrue("out of stock from now (22:30): " + swiss.AddonOptionOOSFromDateTime, swiss.AddonOptionOOSFromDateTime.contains(" 22:30:"));
        assertEquals(nextDay.replace('-', '/') + " 00:00:00", swiss.AddonOptionOOSToDateTime);

        waitForRows("menu_item_recyclerView");
        openItem(0);
        assertTrue("within its period Swiss shows out of stock", ((CheckBox) option(1, R.id.out_of_stock_checkBox)).isChecked());
        assertEquals(nextDay, text(1, R.id.toDate));
    }

    @Test
    public void itemOutOfStockPastTodayKeepsItsStockOnStatusSave() throws Exception {
        clock("12:00");
        String tomorrow = LocalDate.now().plusDays(1) + " 12:00:00";
        ItemOutOfStockRequestModel other = new ItemOutOfStockRequestModel("POS_UNIQUE_KEY_PLACEHOLDER", new ItemOutOfStockRequestModel.Data(
                101, "another-station", 2001, "1", LocalDate.now() + " 12:00:00", tomorrow));
        DataModel answer = RetrofitClient.getInstance("https://pos-api.example/").create(LunchAPI.class)
                .ItemOutOfStock(ConstantVariables.getBase64RequestJson(new Gson().toJson(other))).execute().body();
        assertEquals(answer.getMessage(), "S", answer.getServiceStatus());
        String end = serverItem(SIDES, 2001).ItemOOSToDateTime;

        openMenuManager();
        openCategory(1);
        openItem(0); // Fries
        assertEquals("Fries", app.text("item_name_details"));
        assertFalse(((CheckBox) app.view("out_of_stock_checkBox")).isChecked());
        assertEquals("", app.text("out_of_stock_time"));
        app.click("item_active_switch");
        app.click("update_item_status");
        assertTrue(app.waitFor(MenuItemActivity.class, 5));
        ItemListResponseModel.ItemList fries = serverItem(SIDES, 2001);
        assertEquals("2", fries.Status);
        assertEquals("still out of stock", "true", fries.isOutOfStock);
        assertEquals(end, fries.ItemOOSToDateTime);
    }

    private String text(int pos, int id) {
        return ((TextView) option(pos, id)).getText().toString();
    }

    private android.view.View option(int pos, int id) {
        return ((RecyclerView) app.view("recyclerViewAdon")).findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }
}

/*
 * On MenuItemDetailActivity an item is switched inactive (iSaveItemStatus) and marked
 * out of stock until a picked time, then back in stock (iSaveItemOutOfStock); the items list, reloaded
 * after each save, and the reopened detail show what the server recorded.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;

import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.model.ItemListResponseModel;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class MenuItemStockTest extends MenuManagerTest {

    @Test
    public void statusAndOutOfStockAreSavedAndShownAgain() throws Exception {
        clock("12:00"); // a midday location clock: the picked or default end is later the same day
        openMenuManager();
        openCategory(0);
        openItem(1); // Veggie Burger, active and in stock
        assertEquals("Veggie Burger", app.text("item_name_details"));
        assertTrue(((SwitchCompat) app.view("item_active_switch")).isChecked());
        app.click("item_active_switch");
        app.click("update_item_status");
        assertTrue("the saved detail closes", app.waitFor(MenuItemActivity.class, 5));
        waitForRows("menu_item_recyclerView");
        assertEquals("the reloaded list marks it inactive", R.drawable.item_unavailable_red, indicator(1));
        assertEquals("2", serverItem(BURGERS, 1002).Status);
        assertEquals("the stock was left alone", "false", serverItem(BURGERS, 1002).isOutOfStock);

        openItem(1);
        assertFalse(((SwitchCompat) app.view("item_active_switch")).isChecked());
        app.click("out_of_stock_checkBox");
        app.click("out_of_stock_time_picker");
        String time = pickLatestTime();
        assertEquals(time, app.text("out_of_stock_time"));
        app.click("update_item_status");
        assertTrue(app.waitFor(MenuItemActivity.class, 5));
        ItemListResponseModel.ItemList saved = serverItem(BURGERS, 1002);
        assertEquals("true", saved.isOutOfStock);
        assertTrue("out of stock until today " + time + ": " + saved.ItemOOSToDateTime, saved.ItemOOSToDateTime.endsWith(" " + time + ":00"));
        assertEquals("the status stays inactive", "2", saved.Status);

        waitForRows("menu_item_recyclerView");
        openItem(1);
        assertTrue("reopened, the item shows out of stock", ((CheckBox) app.view("out_of_stock_checkBox")).isChecked());
        assertEquals(time, app.text("out_of_stock_time"));
        app.click("out_of_stock_checkBox"); // back in stock
        app.click("item_active_switch"); // and active
        app.click("update_item_status");
        assertTrue(app.waitFor(MenuItemActivity.class, 5));
        waitForRows("menu_item_recyclerView");
        assertEquals(R.drawable.item_available_green, indicator(1));
        saved = serverItem(BURGERS, 1002);
        assertEquals("false", saved.isOutOfStock);
        assertEquals("", saved.ItemOOSToDateTime);
        assertEquals("1", saved.Status);
        openItem(1);
        assertFalse(((CheckBox) app.view("out_of_stock_checkBox")).isChecked());
        assertTrue(((SwitchCompat) app.view("item_active_switch")).isChecked());
    }

    /** In the time picker dialog, turns the hour wheel to its last hour and the minute wheel to its last minute, then Set. */
    private String pickLatestTime() {
        NumberPicker hour = (NumberPicker) app.view("hourPicker"), minute = (NumberPicker) app.view("minutePicker");
        turn(hour, hour.getMaxValue());
        turn(minute, minute.getMaxValue());
        String picked = String.format("%02d:%s", hour.getValue(), minute.getDisplayedValues()[minute.getValue()]);
        app.click("btnSetTime");
        return picked;
    }

    /** Turns a wheel to value as a finger does: the picker's value-changed listener hears it. */
    private void turn(NumberPicker p, int value) {
        ReflectionHelpers.callInstanceMethod(p, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        app.waitSeconds(0.1);
    }
}

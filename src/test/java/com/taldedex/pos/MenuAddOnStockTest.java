/*
 * On Classic Burger's detail an option of its Cheese add-on is marked out of stock
 * (iSaveItemAddOnOptionOutOfStock, sent for every option of the add-on) and later back in stock; the
 * reopened detail shows the option's state and end as the server recorded them.
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.activity.MenuItemActivity;
import com.taldedex.pos.model.ItemListResponseModel;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MenuAddOnStockTest extends MenuManagerTest {

    @Test
    public void addOnOptionOutOfStockIsSavedAndShownAgain() throws Exception {
        clock("12:00"); // a midday location clock: the picked or default end is later the same day
        openMenuManager();
        openCategory(0);
        openItem(0); // Classic Burger: Cheese (Cheddar, Swiss, Pepper Jack) and Extras
        assertEquals("Cheese", rowText("addonRecyclerView", 0, R.id.menu_item_addon_name));
        assertEquals("Cheddar", optionText(0, R.id.menu_item_addon_name));
        assertFalse(optionBox(0).isChecked());
        app.row("recyclerViewAdon", 0, "out_of_stock_checkBox");
        String toDate = optionText(0, R.id.toDate), toTime = optionText(0, R.id.toTime);
        assertFalse("ticking shows the end date", toDate.isEmpty());
        app.row("recyclerViewAdon", 3, "updateBtn");
        assertTrue("the saved detail closes", app.waitFor(MenuItemActivity.class, 5));

        List<ItemListResponseModel.ItemList.AddOnList.AddOnOptions> cheese = serverItem(BURGERS, 1001).getAddOnList().get(0).getAddOnOptions();
        assertEquals("true", cheese.get(0).isAddonOptionOutOfStock);
        String shownEnd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                .format(new SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.US).parse(toDate + " " + toTime));
        assertEquals("the server keeps the end the screen showed", shownEnd, cheese.get(0).AddonOptionOOSToDateTime);
        assertEquals("false", cheese.get(1).isAddonOptionOutOfStock);
        assertEquals("false", cheese.get(2).isAddonOptionOutOfStock);

        waitForRows("menu_item_recyclerView");
        openItem(0);
        assertTrue("reopened, Cheddar shows out of stock", optionBox(0).isChecked());
        assertEquals(toDate, optionText(0, R.id.toDate));
        assertEquals(toTime, optionText(0, R.id.toTime));
        assertFalse(optionBox(1).isChecked());
        app.row("recyclerViewAdon", 0, "out_of_stock_checkBox"); // back in stock
        assertEquals("", optionText(0, R.id.toDate));
        app.row("recyclerViewAdon", 3, "updateBtn");
        assertTrue(app.waitFor(MenuItemActivity.class, 5));
        cheese = serverItem(BURGERS, 1001).getAddOnList().get(0).getAddOnOptions();
        assertEquals("false", cheese.get(0).isAddonOptionOutOfStock);
        assertEquals("", cheese.get(0).AddonOptionOOSToDateTime);
        waitForRows("menu_item_recyclerView");
        openItem(0);
        assertFalse(optionBox(0).isChecked());
    }

    /** Row pos of the first add-on's option list. */
    private View optionRow(int pos) {
        RecyclerView rv = (RecyclerView) app.view("recyclerViewAdon");
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String optionText(int pos, int id) {
        return ((TextView) optionRow(pos).findViewById(id)).getText().toString();
    }

    private CheckBox optionBox(int pos) {
        return optionRow(pos).findViewById(R.id.out_of_stock_checkBox);
    }
}

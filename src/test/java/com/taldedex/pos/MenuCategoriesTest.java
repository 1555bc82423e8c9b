/*
 * Menu Manager lists the categories of the menu the lock screen synced; opening one
 * lists its items from iGetItemList (name, description, price, add-on names, status mark).
 */
package com.taldedex.pos;

import static org.junit.Assert.assertEquals;

import com.taldedex.pos.activity.CategoriesActivity;

import org.junit.Test;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends MenuManagerTest to reuse its navigation and row-reading helpers (openMenuManager,
 * openCategory, rowText, indicator).
 */
public class MenuCategoriesTest extends MenuManagerTest {

    @Test
    public void categoriesFromSyncedMenuOpenTheirItems() {
        // The categories shown come from the menu the lock screen's first sync saved, not from a
        // separate request.
        openMenuManager();
        RecyclerView cats = (RecyclerView) app.view("category_recyclerView");
        assertEquals(3, cats.getAdapter().getItemCount());
        assertEquals("Burgers", rowText("category_recyclerView", 0, R.id.categoryTitle));
        assertEquals("Grilled to order", rowText("category_recyclerView", 0, R.id.categorySubtitle));
        assertEquals("Drinks", rowText("category_recyclerView", 2, R.id.categoryTitle));

        openCategory(0);
        assertEquals("Burgers", app.text("item_screen_cat_name"));
        RecyclerView items = (RecyclerView) app.view("menu_item_recyclerView");
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("Classic Burger", rowText("menu_item_recyclerView", 0, R.id.item_name));
        assertEquals("Beef patty, lettuce, tomato", rowText("menu_item_recyclerView", 0, R.id.item_description));
        assertEquals("$8.99", rowText("menu_item_recyclerView", 0, R.id.item_medium_price));
        // Each item row holds its own nested list of add-on names, so the count is read from that
        // row's adapter.
        RecyclerView addOns = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_item_addon_rv);
        assertEquals("Classic Burger shows its two add-ons", 2, addOns.getAdapter().getItemCount());
        // indicator compares the resource id the drawable was created from, read through
        // Robolectric's shadow, not the bitmap itself.
        assertEquals(R.drawable.item_available_green, indicator(0));

        // Going back must land on the categories screen so that another category can be opened
        // without unlocking again.
        app.click("back_button");
        assertEquals(CategoriesActivity.class, app.activity().getClass());
        openCategory(2);
        assertEquals("Drinks", app.text("item_screen_cat_name"));
        assertEquals("Milkshake", rowText("menu_item_recyclerView", 2, R.id.item_name));
        assertEquals("the inactive Milkshake is marked red", R.drawable.item_unavailable_red, indicator(2));
        // Row 0 of the same list stays green, showing the red mark belongs to the inactive row
        // alone.
        assertEquals(R.drawable.item_available_green, indicator(0));
    }
}

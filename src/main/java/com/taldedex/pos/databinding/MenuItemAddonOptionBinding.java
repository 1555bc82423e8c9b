/*
 * Binds the menu_item_addon_option layout: a LinearLayout root with an inner expandableLayout, a
 * name text view and a RecyclerView, recyclerViewAdon. inflate creates the views and passes the
 * root to bind. bind looks up the three children by ID and throws, naming the first one it cannot
 * find. This class sets no adapter or layout manager on the RecyclerView; it only holds the
 * reference.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class MenuItemAddonOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout expandableLayout;

    @NonNull
    public final TextView menuItemAddonName;

    /**
     * The field and its ID keep the spelling recyclerViewAdon, and the lookup refers to the R.id
     * constant of exactly that name.
     */
    @NonNull
    public final RecyclerView recyclerViewAdon;

    private MenuItemAddonOptionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout expandableLayout, @NonNull TextView menuItemAddonName,
            @NonNull RecyclerView recyclerViewAdon) {
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
        this.menuItemAddonName = menuItemAddonName;
        this.recyclerViewAdon = recyclerViewAdon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemAddonOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false and then attaches by hand, so the returned binding wraps the inflated
     * root; a null parent with attachToParent set to true fails at addView.
     */
    @NonNull
    public static MenuItemAddonOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_addon_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemAddonOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the missing view for
        // the shared error path.
        missingId: {
            id = R.id.expandableLayout;
            LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.menu_item_addon_name;
            TextView menuItemAddonName = ViewBindings.findChildViewById(rootView, id);
            if (menuItemAddonName == null) {
                break missingId;
            }

            id = R.id.recyclerViewAdon;
            // The generic lookup is assigned to a RecyclerView, so the view with this ID must be a
            // RecyclerView or a subclass, or a ClassCastException results.
            RecyclerView recyclerViewAdon = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAdon == null) {
                break missingId;
            }

            // The root is cast unchecked, and a root that is not a LinearLayout throws
            // ClassCastException after all three lookups have passed.
            return new MenuItemAddonOptionBinding((LinearLayout) rootView, expandableLayout,
                    menuItemAddonName, recyclerViewAdon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

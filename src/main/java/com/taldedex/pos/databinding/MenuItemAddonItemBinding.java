/*
 * Binds the menu_item_addon_item layout: a LinearLayout root that holds one required text view,
 * menuItemAddonName. inflate creates the views from the resource and forwards the root to bind.
 * bind finds the text view by ID and, if it is absent, throws a NullPointerException that names
 * the ID.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class MenuItemAddonItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView menuItemAddonName;

    private MenuItemAddonItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView menuItemAddonName) {
        this.rootView = rootView;
        this.menuItemAddonName = menuItemAddonName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and adds the root to parent only when asked, so the result
     * always wraps the inflated root. A null parent with attachToParent set to true fails at
     * addView.
     */
    @NonNull
    public static MenuItemAddonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_addon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemAddonItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, the labelled block exists to route a missing view to the shared
        // error path below.
        missingId: {
            id = R.id.menu_item_addon_name;
            TextView menuItemAddonName = ViewBindings.findChildViewById(rootView, id);
            if (menuItemAddonName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new MenuItemAddonItemBinding((LinearLayout) rootView, menuItemAddonName);
        }
        // Reached only when menu_item_addon_name is not found; the exception message carries that
        // ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

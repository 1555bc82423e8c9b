/*
 * Binds the menu_item_addon_oos layout. Its LinearLayout root is exposed both through getRoot and
 * as card, alongside a name label, an inner oosLayout, a check box, toDate and toTime text views,
 * and updateBtn, which is typed as a TextView. inflate builds the tree from the resource and
 * passes it to bind. bind checks each child by ID in order and throws on the first one missing.
 * The binding holds only these references and sets no listeners or values.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class MenuItemAddonOosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView; bind takes it from the root and does not search for it.
     */
    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView menuItemAddonName;

    @NonNull
    public final LinearLayout oosLayout;

    /**
     * Typed as CheckBox, so the view with ID out_of_stock_checkBox must be a CheckBox or a
     * subclass; otherwise the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final CheckBox outOfStockCheckBox;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final TextView toTime;

    /**
     * Declared as TextView, so a Button in the layout would also fit, since Button extends
     * TextView.
     */
    @NonNull
    public final TextView updateBtn;

    private MenuItemAddonOosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
            @NonNull TextView menuItemAddonName, @NonNull LinearLayout oosLayout,
            @NonNull CheckBox outOfStockCheckBox, @NonNull TextView toDate, @NonNull TextView toTime,
            @NonNull TextView updateBtn) {
        this.rootView = rootView;
        this.card = card;
        this.menuItemAddonName = menuItemAddonName;
        this.oosLayout = oosLayout;
        this.outOfStockCheckBox = outOfStockCheckBox;
        this.toDate = toDate;
        this.toTime = toTime;
        this.updateBtn = updateBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemAddonOosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches manually after inflating with false, so the return value always wraps the inflated
     * root. attachToParent set to true with a null parent fails at addView.
     */
    @NonNull
    public static MenuItemAddonOosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_addon_oos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemAddonOosBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Taken from the root before any checks, so a root that is not a LinearLayout throws
            // ClassCastException before any child is looked up; the missing-ID path never applies
            // to it.
            LinearLayout card = (LinearLayout) rootView;

            // From here on, each lookup sets id first, so a break leaves the failing ID in id for
            // the message below.
            id = R.id.menu_item_addon_name;
            TextView menuItemAddonName = ViewBindings.findChildViewById(rootView, id);
            if (menuItemAddonName == null) {
                break missingId;
            }

            id = R.id.oosLayout;
            LinearLayout oosLayout = ViewBindings.findChildViewById(rootView, id);
            if (oosLayout == null) {
                break missingId;
            }

            id = R.id.out_of_stock_checkBox;
            CheckBox outOfStockCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockCheckBox == null) {
                break missingId;
            }

            id = R.id.toDate;
            TextView toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.toTime;
            TextView toTime = ViewBindings.findChildViewById(rootView, id);
            if (toTime == null) {
                break missingId;
            }

            id = R.id.updateBtn;
            TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and card end up as the same
            // instance.
            return new MenuItemAddonOosBinding((LinearLayout) rootView, card, menuItemAddonName,
                    oosLayout, outOfStockCheckBox, toDate, toTime, updateBtn);
        }
        // Reached only through a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the menu_item layout, whose root is a CardView that is also exposed as itemCard. It holds
 * name and description text views, two price text views, a status ImageView and a RecyclerView,
 * menuItemAddonRv. inflate builds the tree from the resource and hands the root to bind. bind
 * resolves each child by ID in a fixed order and throws on the first one missing.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class MenuItemBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package shown here, the root is a CardView, so getRoot
     * returns CardView and bind's casts require the layout root to be one.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This is the same object as rootView; bind takes it directly from the root, not from a
     * lookup.
     */
    @NonNull
    public final CardView itemCard;

    @NonNull
    public final TextView itemDescription;

    @NonNull
    public final TextView itemLargePrice;

    @NonNull
    public final TextView itemMediumPrice;

    @NonNull
    public final TextView itemName;

    /**
     * Typed as ImageView, so the view with ID item_status_indicator must be an ImageView or a
     * subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView itemStatusIndicator;

    @NonNull
    public final RecyclerView menuItemAddonRv;

    /**
     * Stores the references unchanged; bind has already ensured none of them is null.
     */
    private MenuItemBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
            @NonNull TextView itemDescription, @NonNull TextView itemLargePrice,
            @NonNull TextView itemMediumPrice, @NonNull TextView itemName,
            @NonNull ImageView itemStatusIndicator, @NonNull RecyclerView menuItemAddonRv) {
        this.rootView = rootView;
        this.itemCard = itemCard;
        this.itemDescription = itemDescription;
        this.itemLargePrice = itemLargePrice;
        this.itemMediumPrice = itemMediumPrice;
        this.itemName = itemName;
        this.itemStatusIndicator = itemStatusIndicator;
        this.menuItemAddonRv = menuItemAddonRv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false and attaches manually, so the result always wraps the inflated root.
     * attachToParent set to true with a null parent fails at addView.
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a CardView throws ClassCastException
            // before any child is checked, and the missing-ID path never applies to it.
            CardView itemCard = (CardView) rootView;

            // From here on, id is set before each lookup, so a break reports the first child that
            // is missing.
            id = R.id.item_description;
            TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemDescription == null) {
                break missingId;
            }

            id = R.id.item_large_price;
            TextView itemLargePrice = ViewBindings.findChildViewById(rootView, id);
            if (itemLargePrice == null) {
                break missingId;
            }

            id = R.id.item_medium_price;
            TextView itemMediumPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemMediumPrice == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_status_indicator;
            ImageView itemStatusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemStatusIndicator == null) {
                break missingId;
            }

            id = R.id.menu_item_addon_rv;
            RecyclerView menuItemAddonRv = ViewBindings.findChildViewById(rootView, id);
            if (menuItemAddonRv == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and itemCard are the same CardView.
            return new MenuItemBinding((CardView) rootView, itemCard, itemDescription,
                    itemLargePrice, itemMediumPrice, itemName, itemStatusIndicator,
                    menuItemAddonRv);
        }
        // Reached only after a break; the ID is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

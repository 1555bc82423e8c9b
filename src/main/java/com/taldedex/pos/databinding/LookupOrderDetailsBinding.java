/*
 * Wraps the lookup_order_details layout, which has a LinearLayout root, and exposes two separator
 * views and a set of order text views such as orderNumber, orderStatus and phoneNumber. inflate
 * turns the layout resource into views and passes the root to bind; bind can also be called on an
 * existing tree. bind resolves each child by ID in field order and throws on the first one
 * missing, so every field of a built instance is set. The root is exposed twice, as getRoot and as
 * orderRowLayout.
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

public final class LookupOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * SplitLineHor1 and SplitLineHor2 are typed as plain View, so a widget of any type with the
     * IDs SplitLine_hor1 and SplitLine_hor2 satisfies the lookup.
     */
    @NonNull
    public final View SplitLineHor1;

    @NonNull
    public final View SplitLineHor2;

    @NonNull
    public final TextView createdOn;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView orderAmount;

    @NonNull
    public final TextView orderDueOn;

    @NonNull
    public final TextView orderFrom;

    @NonNull
    public final TextView orderNumber;

    /**
     * This is the same object as rootView; bind takes it from the root itself rather than from a
     * child lookup.
     */
    @NonNull
    public final LinearLayout orderRowLayout;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final TextView phoneNumber;

    /**
     * Assigns the references without checks; bind guarantees none of them is null.
     */
    private LookupOrderDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull View SplitLineHor1, @NonNull View SplitLineHor2, @NonNull TextView createdOn,
            @NonNull TextView name, @NonNull TextView orderAmount, @NonNull TextView orderDueOn,
            @NonNull TextView orderFrom, @NonNull TextView orderNumber,
            @NonNull LinearLayout orderRowLayout, @NonNull TextView orderStatus,
            @NonNull TextView orderType, @NonNull TextView phoneNumber) {
        this.rootView = rootView;
        this.SplitLineHor1 = SplitLineHor1;
        this.SplitLineHor2 = SplitLineHor2;
        this.createdOn = createdOn;
        this.name = name;
        this.orderAmount = orderAmount;
        this.orderDueOn = orderDueOn;
        this.orderFrom = orderFrom;
        this.orderNumber = orderNumber;
        this.orderRowLayout = orderRowLayout;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches manually, so the returned binding always wraps the
     * inflated root. A null parent combined with attachToParent set to true fails at addView.
     */
    @NonNull
    public static LookupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lookup_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookupOrderDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so a break carries the failing ID out of the block to the
        // shared error path below.
        missingId: {
            id = R.id.SplitLine_hor1;
            View SplitLineHor1 = ViewBindings.findChildViewById(rootView, id);
            if (SplitLineHor1 == null) {
                break missingId;
            }

            id = R.id.SplitLine_hor2;
            View SplitLineHor2 = ViewBindings.findChildViewById(rootView, id);
            if (SplitLineHor2 == null) {
                break missingId;
            }

            id = R.id.created_on;
            TextView createdOn = ViewBindings.findChildViewById(rootView, id);
            if (createdOn == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.order_amount;
            TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
            if (orderAmount == null) {
                break missingId;
            }

            // The R.id names must match the layout exactly, and they mix camelCase, as in
            // orderDueOn and orderNumber, with underscores, as in order_from.
            id = R.id.orderDueOn;
            TextView orderDueOn = ViewBindings.findChildViewById(rootView, id);
            if (orderDueOn == null) {
                break missingId;
            }

            id = R.id.order_from;
            TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
            if (orderFrom == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            // No lookup and no null check happen here; the root itself serves as orderRowLayout.
            // The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout orderRowLayout = (LinearLayout) rootView;

            id = R.id.order_status;
            TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.order_type;
            TextView orderType = ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and orderRowLayout are the
            // same object.
            return new LookupOrderDetailsBinding((LinearLayout) rootView, SplitLineHor1,
                    SplitLineHor2, createdOn, name, orderAmount, orderDueOn, orderFrom, orderNumber,
                    orderRowLayout, orderStatus, orderType, phoneNumber);
        }
        // Reached only after a break. The numeric ID is turned into its full resource name so the
        // exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

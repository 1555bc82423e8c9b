/*
 * Binds the order_detail_items layout, exposing its LinearLayout root and five children: a
 * RecyclerView and four text views. inflate builds the tree from the layout resource, attaches it
 * to a parent only on request, and passes the root to bind. bind looks up the children by id in
 * field order and stops at the first one missing, throwing a NullPointerException that names it. A
 * returned binding therefore always has every field non-null, and the fields never change
 * afterwards.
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

public final class OrderDetailItemsBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addonOrderDetailRv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemSpecialInstruction;

  /**
   * Private so that only bind, after all five lookups succeed, can build an instance.
   */
  private OrderDetailItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addonOrderDetailRv, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull TextView itemQuantity,
      @NonNull TextView itemSpecialInstruction) {
    this.rootView = rootView;
    this.addonOrderDetailRv = addonOrderDetailRv;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemSpecialInstruction = itemSpecialInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and attachment is done by hand below. This keeps one bind path
    // for both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view.
    int id;
    // Any break leaves this block before the return and lands on the throw below.
    missingId: {
      id = R.id.addon_order_detail_rv;
      // Returns null when no descendant of rootView has this id. If the id matches a view that is
      // not a RecyclerView, the assignment throws ClassCastException instead.
      RecyclerView addonOrderDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderDetailRv == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first one, here the
      // RecyclerView, is reported.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_special_instruction;
      TextView itemSpecialInstruction = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialInstruction == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a LinearLayout fails here even when all
      // five children exist.
      return new OrderDetailItemsBinding((LinearLayout) rootView, addonOrderDetailRv, itemName,
          itemPrice, itemQuantity, itemSpecialInstruction);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

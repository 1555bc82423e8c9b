/*
 * Binds the item-details layout, a LinearLayout root, to eleven required child views, among them
 * an add-on RecyclerView, an active switch and a group of out-of-stock controls. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up the children in a fixed
 * order and returns one holder that exposes them as final fields. The fields are never reassigned,
 * so they stay tied to the root that getRoot returns.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityItemDetailsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, so the ViewBinding
   * interface can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addonRecyclerView;

  @NonNull
  public final LinearLayout allCardView;

  @NonNull
  public final SwitchCompat itemActiveSwitch;

  @NonNull
  public final TextView itemNameDetails;

  @NonNull
  public final LinearLayout itemNameLayout;

  @NonNull
  public final CheckBox outOfStockCheckBox;

  @NonNull
  public final TextView outOfStockDateTv;

  @NonNull
  public final LinearLayout outOfStockLayout;

  @NonNull
  public final TextView outOfStockTime;

  @NonNull
  public final LinearLayout outOfStockTimePicker;

  @NonNull
  public final Button updateItemStatus;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked every argument
   * for null.
   */
  private ActivityItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addonRecyclerView, @NonNull LinearLayout allCardView,
      @NonNull SwitchCompat itemActiveSwitch, @NonNull TextView itemNameDetails,
      @NonNull LinearLayout itemNameLayout, @NonNull CheckBox outOfStockCheckBox,
      @NonNull TextView outOfStockDateTv, @NonNull LinearLayout outOfStockLayout,
      @NonNull TextView outOfStockTime, @NonNull LinearLayout outOfStockTimePicker,
      @NonNull Button updateItemStatus) {
    this.rootView = rootView;
    this.addonRecyclerView = addonRecyclerView;
    this.allCardView = allCardView;
    this.itemActiveSwitch = itemActiveSwitch;
    this.itemNameDetails = itemNameDetails;
    this.itemNameLayout = itemNameLayout;
    this.outOfStockCheckBox = outOfStockCheckBox;
    this.outOfStockDateTv = outOfStockDateTv;
    this.outOfStockLayout = outOfStockLayout;
    this.outOfStockTime = outOfStockTime;
    this.outOfStockTimePicker = outOfStockTimePicker;
    this.updateItemStatus = updateItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the returned view is the layout's root.
    // Attaching happens separately below, and a null parent with attachToParent set to true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any missing view. Each step stores its ID in id
    // before the lookup, so a break carries the ID of the first absent child, checked in field
    // order from addonRecyclerView to updateItemStatus.
    missingId: {
      id = R.id.addonRecyclerView;
      RecyclerView addonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addonRecyclerView == null) {
        break missingId;
      }

      id = R.id.all_card_view;
      LinearLayout allCardView = ViewBindings.findChildViewById(rootView, id);
      if (allCardView == null) {
        break missingId;
      }

      id = R.id.item_active_switch;
      SwitchCompat itemActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveSwitch == null) {
        break missingId;
      }

      id = R.id.item_name_details;
      TextView itemNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemNameDetails == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      LinearLayout itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.out_of_stock_checkBox;
      CheckBox outOfStockCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockCheckBox == null) {
        break missingId;
      }

      id = R.id.out_of_stock_date_tv;
      TextView outOfStockDateTv = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockDateTv == null) {
        break missingId;
      }

      id = R.id.out_of_stock_layout;
      LinearLayout outOfStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockLayout == null) {
        break missingId;
      }

      id = R.id.out_of_stock_time;
      TextView outOfStockTime = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTime == null) {
        break missingId;
      }

      id = R.id.out_of_stock_time_picker;
      LinearLayout outOfStockTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTimePicker == null) {
        break missingId;
      }

      id = R.id.update_item_status;
      Button updateItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStatus == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityItemDetailsBinding((LinearLayout) rootView, addonRecyclerView, allCardView,
          itemActiveSwitch, itemNameDetails, itemNameLayout, outOfStockCheckBox, outOfStockDateTv,
          outOfStockLayout, outOfStockTime, outOfStockTimePicker, updateItemStatus);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name. For
    // example, if only out_of_stock_time_picker is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_item layout, holding its RelativeLayout root and typed references to seventeen
 * child views. inflate builds the views from the layout resource, optionally attaches them to a
 * parent, and passes the root to bind. bind looks up every child by id in declaration order. It
 * throws a NullPointerException naming the first id it cannot find, so a returned binding never
 * has a null field. The object holds only these final references, which callers read directly.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class OrderItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, final and assigned once, so it always refers to the view found
   * by bind.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final RelativeLayout confirmForeground;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final TextView driver;

  @NonNull
  public final ImageView driverIcon;

  @NonNull
  public final TextView isConfirmTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final LinearLayout orderRowLayout;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView readyTv;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextView scheduleTime;

  /**
   * Only bind constructs instances, and only once all seventeen children have been found.
   */
  private OrderItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout card,
      @NonNull RelativeLayout confirmForeground, @NonNull TextView createdOn,
      @NonNull TextView driver, @NonNull ImageView driverIcon, @NonNull TextView isConfirmTv,
      @NonNull TextView name, @NonNull TextView orderAmount, @NonNull TextView orderFrom,
      @NonNull TextView orderId, @NonNull LinearLayout orderRowLayout,
      @NonNull TextView orderStatus, @NonNull TextView orderType, @NonNull TextView readyTv,
      @NonNull TextView schedule, @NonNull LinearLayout scheduleLayout,
      @NonNull TextView scheduleTime) {
    this.rootView = rootView;
    this.card = card;
    this.confirmForeground = confirmForeground;
    this.createdOn = createdOn;
    this.driver = driver;
    this.driverIcon = driverIcon;
    this.isConfirmTv = isConfirmTv;
    this.name = name;
    this.orderAmount = orderAmount;
    this.orderFrom = orderFrom;
    this.orderId = orderId;
    this.orderRowLayout = orderRowLayout;
    this.orderStatus = orderStatus;
    this.orderType = orderType;
    this.readyTv = readyTv;
    this.schedule = schedule;
    this.scheduleLayout = scheduleLayout;
    this.scheduleTime = scheduleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with layout params not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and attachment is done by hand just below, keeping one bind
    // path. A null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the throw can name it after a break.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the exception code.
    missingId: {
      id = R.id.card;
      // Looks only among descendants of rootView; returns null when none has this id.
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.confirm_foreground;
      RelativeLayout confirmForeground = ViewBindings.findChildViewById(rootView, id);
      if (confirmForeground == null) {
        break missingId;
      }

      id = R.id.created_on;
      TextView createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      id = R.id.driver;
      TextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driverIcon;
      // If this id belongs to a view that is not an ImageView, the assignment throws
      // ClassCastException rather than reaching the missing-id path.
      ImageView driverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverIcon == null) {
        break missingId;
      }

      id = R.id.is_confirm_tv;
      TextView isConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (isConfirmTv == null) {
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

      id = R.id.order_from;
      TextView orderFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The check order fixes which view is reported: with several missing, the earliest in this
      // sequence is named.
      id = R.id.orderRowLayout;
      LinearLayout orderRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRowLayout == null) {
        break missingId;
      }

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

      id = R.id.ready_tv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type fails here only after all children
      // have been found.
      return new OrderItemBinding((RelativeLayout) rootView, card, confirmForeground, createdOn,
          driver, driverIcon, isConfirmTv, name, orderAmount, orderFrom, orderId, orderRowLayout,
          orderStatus, orderType, readyTv, schedule, scheduleLayout, scheduleTime);
    }
    // The numeric id becomes its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

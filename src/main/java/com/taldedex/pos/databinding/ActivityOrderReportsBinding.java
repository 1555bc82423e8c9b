/*
 * Binds the activity_order_reports layout, whose root is a RelativeLayout, to typed fields.
 * inflate inflates the layout without attaching it, optionally adds the root to the given parent,
 * then calls bind. bind checks each required child by id and builds the binding through the
 * private constructor. Unlike every other field, main is taken from the root view itself, so main
 * and getRoot() refer to the same object.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityOrderReportsBinding implements ViewBinding {
  /**
   * Root kept private behind getRoot. bind passes the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dynamicContainer;

  /**
   * Not a separate child: bind assigns the root to this field, so anything done to main is done to
   * the whole tree's root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView orderReportName;

  @NonNull
  public final RecyclerView orderReportRecyclerView;

  @NonNull
  public final LinearLayout orderReportTotal;

  @NonNull
  public final LinearLayout orderTable;

  @NonNull
  public final LinearLayout orderTableHeader;

  @NonNull
  public final TextView totAmount;

  @NonNull
  public final TextView totOrderSequence;

  @NonNull
  public final TextView totSubTotal;

  @NonNull
  public final TextView totTax;

  @NonNull
  public final TextView totTips;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * without checks.
   */
  private ActivityOrderReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dynamicContainer, @NonNull RelativeLayout main,
      @NonNull TextView orderReportName, @NonNull RecyclerView orderReportRecyclerView,
      @NonNull LinearLayout orderReportTotal, @NonNull LinearLayout orderTable,
      @NonNull LinearLayout orderTableHeader, @NonNull TextView totAmount,
      @NonNull TextView totOrderSequence, @NonNull TextView totSubTotal, @NonNull TextView totTax,
      @NonNull TextView totTips) {
    this.rootView = rootView;
    this.dynamicContainer = dynamicContainer;
    this.main = main;
    this.orderReportName = orderReportName;
    this.orderReportRecyclerView = orderReportRecyclerView;
    this.orderReportTotal = orderReportTotal;
    this.orderTable = orderTable;
    this.orderTableHeader = orderTableHeader;
    this.totAmount = totAmount;
    this.totOrderSequence = totOrderSequence;
    this.totSubTotal = totSubTotal;
    this.totTax = totTax;
    this.totTips = totTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. parent, if given, only
    // contributes layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_order_reports, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReportsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing id. Only a full
    // pass reaches the return inside it.
    missingId: {
      id = R.id.dynamicContainer;
      FrameLayout dynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer == null) {
        break missingId;
      }

      // main needs no lookup and no update of id: the root is cast directly, since
      // findChildViewById searches only children and would never match the root's own id. A root
      // that is not a RelativeLayout throws ClassCastException here, before the remaining lookups
      // run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.orderReportName;
      TextView orderReportName = ViewBindings.findChildViewById(rootView, id);
      if (orderReportName == null) {
        break missingId;
      }

      id = R.id.orderReportRecyclerView;
      RecyclerView orderReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderReportTotal;
      LinearLayout orderReportTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderReportTotal == null) {
        break missingId;
      }

      id = R.id.orderTable;
      LinearLayout orderTable = ViewBindings.findChildViewById(rootView, id);
      if (orderTable == null) {
        break missingId;
      }

      id = R.id.order_table_header;
      LinearLayout orderTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderTableHeader == null) {
        break missingId;
      }

      id = R.id.tot_Amount;
      TextView totAmount = ViewBindings.findChildViewById(rootView, id);
      if (totAmount == null) {
        break missingId;
      }

      id = R.id.totOrderSequence;
      TextView totOrderSequence = ViewBindings.findChildViewById(rootView, id);
      if (totOrderSequence == null) {
        break missingId;
      }

      id = R.id.totSubTotal;
      TextView totSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (totSubTotal == null) {
        break missingId;
      }

      id = R.id.totTax;
      TextView totTax = ViewBindings.findChildViewById(rootView, id);
      if (totTax == null) {
        break missingId;
      }

      id = R.id.totTips;
      TextView totTips = ViewBindings.findChildViewById(rootView, id);
      if (totTips == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeds. The root is passed twice, once as rootView
      // and once as main.
      return new ActivityOrderReportsBinding((RelativeLayout) rootView, dynamicContainer, main,
          orderReportName, orderReportRecyclerView, orderReportTotal, orderTable, orderTableHeader,
          totAmount, totOrderSequence, totSubTotal, totTax, totTips);
    }
    // For example, a layout missing only totTips fails at the last step and the message ends in
    // id/totTips. A miss earlier in the order, such as dynamicContainer, hides any later misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

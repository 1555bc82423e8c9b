/*
 * Gives typed references to the views of the order_report_land layout: a LinearLayout root and
 * eight children found by ID. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for each child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. The private constructor only stores what bind found, so every
 * field of a returned binding is non-null and final.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class OrderReportLandBinding implements ViewBinding {
  /**
   * Same object as orderReport, since bind hands the root view in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final LinearLayout fromDate;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final Button getReportBtn;

  @NonNull
  public final LinearLayout orderReport;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerOrderStatus;

  @NonNull
  public final LinearLayout toDate;

  @NonNull
  public final TextView toDateText;

  private OrderReportLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView downArrow,
      @NonNull LinearLayout fromDate, @NonNull TextView fromDateText, @NonNull Button getReportBtn,
      @NonNull LinearLayout orderReport, @NonNull Spinner spinner,
      @NonNull Spinner spinnerOrderStatus, @NonNull LinearLayout toDate,
      @NonNull TextView toDateText) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.fromDate = fromDate;
    this.fromDateText = fromDateText;
    this.getReportBtn = getReportBtn;
    this.orderReport = orderReport;
    this.spinner = spinner;
    this.spinnerOrderStatus = spinnerOrderStatus;
    this.toDate = toDate;
    this.toDateText = toDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReportLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the parent only supplies layout params.
   * addView then attaches when asked, which needs a non-null parent.
   */
  @NonNull
  public static OrderReportLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_report_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException unless all eight children are found. Each step sets id before
   * searching, so a miss leaves that ID for the message. If fromDate is absent, for example,
   * fromDateText and the later views are never searched and the error names fromDate.
   */
  @NonNull
  public static OrderReportLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.fromDate;
      LinearLayout fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromDateText;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.get_report_btn;
      Button getReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (getReportBtn == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes orderReport, and the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout orderReport = (LinearLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerOrderStatus;
      Spinner spinnerOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderStatus == null) {
        break missingId;
      }

      id = R.id.toDate;
      LinearLayout toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toDateText;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      return new OrderReportLandBinding((LinearLayout) rootView, downArrow, fromDate, fromDateText,
          getReportBtn, orderReport, spinner, spinnerOrderStatus, toDate, toDateText);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

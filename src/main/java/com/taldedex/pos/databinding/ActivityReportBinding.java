/*
 * Binds the report screen's layout to typed fields. inflate creates the tree from the layout
 * resource and passes it to bind. bind resolves the two card views, the two linear layouts and the
 * name text by ID, and takes main from the root itself. Binding requires a RelativeLayout root.
 * The first ID that cannot be found ends binding with an exception naming it.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root returned by getRoot and the same object that bind stores in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView dailyCard;

  @NonNull
  public final LinearLayout dailyReport;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout orderReport;

  @NonNull
  public final MaterialCardView ordersCard;

  @NonNull
  public final TextView reportName;

  /**
   * Private, so only bind creates instances, and only after each lookup is non-null.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView dailyCard, @NonNull LinearLayout dailyReport,
      @NonNull RelativeLayout main, @NonNull LinearLayout orderReport,
      @NonNull MaterialCardView ordersCard, @NonNull TextView reportName) {
    this.rootView = rootView;
    this.dailyCard = dailyCard;
    this.dailyReport = dailyReport;
    this.main = main;
    this.orderReport = orderReport;
    this.ordersCard = ordersCard;
    this.reportName = reportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. When attachToParent is
    // true, the view is added manually, so the binding keeps the layout's root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // id is assigned before every lookup, so a break carries the failing ID out to the error. For
    // example, if dailyCard and dailyReport are found but orderReport is not, the message names
    // orderReport.
    missingId: {
      id = R.id.dailyCard;
      MaterialCardView dailyCard = ViewBindings.findChildViewById(rootView, id);
      if (dailyCard == null) {
        break missingId;
      }

      id = R.id.dailyReport;
      LinearLayout dailyReport = ViewBindings.findChildViewById(rootView, id);
      if (dailyReport == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the child search skips it; a root of another
      // type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.orderReport;
      LinearLayout orderReport = ViewBindings.findChildViewById(rootView, id);
      if (orderReport == null) {
        break missingId;
      }

      id = R.id.ordersCard;
      MaterialCardView ordersCard = ViewBindings.findChildViewById(rootView, id);
      if (ordersCard == null) {
        break missingId;
      }

      id = R.id.reportName;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded.
      return new ActivityReportBinding((RelativeLayout) rootView, dailyCard, dailyReport, main,
          orderReport, ordersCard, reportName);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

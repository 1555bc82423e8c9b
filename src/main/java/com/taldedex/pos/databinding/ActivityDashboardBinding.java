/*
 * Inflates the activity_dashboard layout, or wraps a copy inflated elsewhere, and holds each
 * required child view as a typed public final field beside the SlidingPaneLayout root. Both
 * inflate overloads end in bind. Because the constructor is private, bind is the only place that
 * builds an instance. bind checks 29 ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that carries that id's resource name. Otherwise every
 * field is non-null and never changes afterwards.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

/**
 * Every field points into the one view tree under rootView, so a binding is tied to the layout
 * instance it was built from. Binding the same root twice gives two objects that point at the same
 * views, because bind keeps no cache.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot narrows the return type to
   * SlidingPaneLayout, so callers need no cast.
   */
  @NonNull
  private final SlidingPaneLayout rootView;

  @NonNull
  public final LinearLayout allordersSpinnerLayout;

  @NonNull
  public final LinearLayout allservicesSpinnerLayout;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final LinearLayout dashboardLinearLayout;

  @NonNull
  public final LinearLayout dashboardRightHeader;

  @NonNull
  public final RecyclerView deliveryDispatchDriverListRecyclerView;

  @NonNull
  public final LinearLayout deliveryDispatchView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RelativeLayout headerRelative;

  @NonNull
  public final Button lookup;

  @NonNull
  public final LinearLayout mainData;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout orderTable;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final LinearLayout paginationControls;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final Button sosBtn;

  @NonNull
  public final Spinner spinnerAllOrders;

  @NonNull
  public final Spinner spinnerAllServices;

  @NonNull
  public final ImageView spinnerArrowDown1;

  @NonNull
  public final ImageView spinnerArrowDown2;

  @NonNull
  public final LinearLayout spinners;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final HorizontalScrollView tableScrollable;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSwitchText;

  private ActivityDashboardBinding(@NonNull SlidingPaneLayout rootView,
      @NonNull LinearLayout allordersSpinnerLayout, @NonNull LinearLayout allservicesSpinnerLayout,
      @NonNull ImageView buttonRefresh, @NonNull LinearLayout dashboardLinearLayout,
      @NonNull LinearLayout dashboardRightHeader,
      @NonNull RecyclerView deliveryDispatchDriverListRecyclerView,
      @NonNull LinearLayout deliveryDispatchView, @NonNull LinearLayout filterLayout,
      @NonNull FrameLayout headerContainer, @NonNull RelativeLayout headerRelative,
      @NonNull Button lookup, @NonNull LinearLayout mainData, @NonNull ImageButton nextButton,
      @NonNull LinearLayout orderTable, @NonNull RecyclerView ordersRecyclerView,
      @NonNull TextView pageNumber, @NonNull LinearLayout paginationControls,
      @NonNull ImageButton prevButton, @NonNull Button sosBtn, @NonNull Spinner spinnerAllOrders,
      @NonNull Spinner spinnerAllServices, @NonNull ImageView spinnerArrowDown1,
      @NonNull ImageView spinnerArrowDown2, @NonNull LinearLayout spinners,
      @NonNull Switch switchView, @NonNull HorizontalScrollView tableScrollable,
      @NonNull TextView timer, @NonNull LinearLayout topLayout, @NonNull TextView tvSwitchText) {
    this.rootView = rootView;
    this.allordersSpinnerLayout = allordersSpinnerLayout;
    this.allservicesSpinnerLayout = allservicesSpinnerLayout;
    this.buttonRefresh = buttonRefresh;
    this.dashboardLinearLayout = dashboardLinearLayout;
    this.dashboardRightHeader = dashboardRightHeader;
    this.deliveryDispatchDriverListRecyclerView = deliveryDispatchDriverListRecyclerView;
    this.deliveryDispatchView = deliveryDispatchView;
    this.filterLayout = filterLayout;
    this.headerContainer = headerContainer;
    this.headerRelative = headerRelative;
    this.lookup = lookup;
    this.mainData = mainData;
    this.nextButton = nextButton;
    this.orderTable = orderTable;
    this.ordersRecyclerView = ordersRecyclerView;
    this.pageNumber = pageNumber;
    this.paginationControls = paginationControls;
    this.prevButton = prevButton;
    this.sosBtn = sosBtn;
    this.spinnerAllOrders = spinnerAllOrders;
    this.spinnerAllServices = spinnerAllServices;
    this.spinnerArrowDown1 = spinnerArrowDown1;
    this.spinnerArrowDown2 = spinnerArrowDown2;
    this.spinners = spinners;
    this.switchView = switchView;
    this.tableScrollable = tableScrollable;
    this.timer = timer;
    this.topLayout = topLayout;
    this.tvSwitchText = tvSwitchText;
  }

  /**
   * Returns the same root that bind received, so getRoot() is the view to hand to setContentView
   * or to a parent.
   */
  @Override
  @NonNull
  public SlidingPaneLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The inflated root gets no layout params from a parent
   * and sits in no hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to give the root layout params that match that
   * parent. Attaching is done by addView below rather than by the inflater, so bind receives the
   * inflated root itself and not the parent.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds the layout's ids, so a caller can bind a view inflated
   * elsewhere. The root itself must be a SlidingPaneLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit. Each failed lookup breaks to the code after
    // the block with id still holding the id that was not found, while success returns from inside
    // and skips the throw.
    missingId: {
      id = R.id.allorders_spinner_layout;
      // findChildViewById returns its match as the declared type through an unchecked generic
      // cast. If an id belongs to a different widget class, this assignment fails with
      // ClassCastException rather than failing later when the view is used.
      LinearLayout allordersSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (allordersSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.allservices_spinner_layout;
      LinearLayout allservicesSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (allservicesSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      ImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.dashboardLinearLayout;
      LinearLayout dashboardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLinearLayout == null) {
        break missingId;
      }

      // Each field name is its id turned into camelCase, so dashboard_right_header becomes
      // dashboardRightHeader. Renaming an id in the layout therefore renames both the R constant
      // and the field.
      id = R.id.dashboard_right_header;
      LinearLayout dashboardRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRightHeader == null) {
        break missingId;
      }

      id = R.id.deliveryDispatchDriverListRecyclerView;
      RecyclerView deliveryDispatchDriverListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDispatchDriverListRecyclerView == null) {
        break missingId;
      }

      id = R.id.deliveryDispatchView;
      LinearLayout deliveryDispatchView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDispatchView == null) {
        break missingId;
      }

      // Order decides which id is reported. If both filter_layout and timer are absent,
      // filter_layout fails first and is named, and timer is never searched.
      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_relative;
      RelativeLayout headerRelative = ViewBindings.findChildViewById(rootView, id);
      if (headerRelative == null) {
        break missingId;
      }

      id = R.id.lookup;
      Button lookup = ViewBindings.findChildViewById(rootView, id);
      if (lookup == null) {
        break missingId;
      }

      id = R.id.mainData;
      LinearLayout mainData = ViewBindings.findChildViewById(rootView, id);
      if (mainData == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.orderTable;
      LinearLayout orderTable = ViewBindings.findChildViewById(rootView, id);
      if (orderTable == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pagination_controls;
      LinearLayout paginationControls = ViewBindings.findChildViewById(rootView, id);
      if (paginationControls == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.sosBtn;
      Button sosBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosBtn == null) {
        break missingId;
      }

      id = R.id.spinnerAllOrders;
      Spinner spinnerAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllOrders == null) {
        break missingId;
      }

      id = R.id.spinnerAllServices;
      Spinner spinnerAllServices = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllServices == null) {
        break missingId;
      }

      id = R.id.spinnerArrowDown1;
      ImageView spinnerArrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrowDown1 == null) {
        break missingId;
      }

      id = R.id.spinnerArrowDown2;
      ImageView spinnerArrowDown2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrowDown2 == null) {
        break missingId;
      }

      id = R.id.spinners;
      LinearLayout spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.table_scrollable;
      HorizontalScrollView tableScrollable = ViewBindings.findChildViewById(rootView, id);
      if (tableScrollable == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvSwitchText;
      TextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed, so every argument is non-null. rootView is not
      // cast until here, so a wrongly typed root is caught only after the full search.
      return new ActivityDashboardBinding((SlidingPaneLayout) rootView, allordersSpinnerLayout,
          allservicesSpinnerLayout, buttonRefresh, dashboardLinearLayout, dashboardRightHeader,
          deliveryDispatchDriverListRecyclerView, deliveryDispatchView, filterLayout,
          headerContainer, headerRelative, lookup, mainData, nextButton, orderTable,
          ordersRecyclerView, pageNumber, paginationControls, prevButton, sosBtn,
          spinnerAllOrders, spinnerAllServices, spinnerArrowDown1, spinnerArrowDown2, spinners,
          switchView, tableScrollable, timer, topLayout, tvSwitchText);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as
    // com.taldedex.pos:id/timer, which is easier to match against the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a layout mismatch must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

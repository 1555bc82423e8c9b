/*
 * Binds the lookup dialog layout: a RelativeLayout root and seventeen child views. Among them are
 * order-number and customer-name inputs, from-date and to-date text views, a duration checkbox, a
 * spinner, an orders RecyclerView and several buttons and layout groups. inflate creates the view
 * tree, and bind resolves each child by ID and builds the holder. Callers reach the views only
 * through the holder's final fields and getRoot. The field main is the root itself, not a separate
 * view.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityLookupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtns;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton btnCross;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final CheckBox cbDuration;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final LinearLayout lyBack;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyLookup;

  @NonNull
  public final LinearLayout lyOrderDetails;

  /**
   * This is the same object as rootView, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLookupTitle;

  @NonNull
  public final TextView tvToDate;

  private ActivityLookupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtns, @NonNull Button btnBack, @NonNull Button btnClose,
      @NonNull ImageButton btnCross, @NonNull Button btnGo, @NonNull CheckBox cbDuration,
      @NonNull EditText etCustomerName, @NonNull EditText etOrderNumber,
      @NonNull LinearLayout lyBack, @NonNull LinearLayout lyBtn, @NonNull LinearLayout lyLookup,
      @NonNull LinearLayout lyOrderDetails, @NonNull RelativeLayout main,
      @NonNull RecyclerView ordersRecyclerView, @NonNull Spinner spinner,
      @NonNull TextView tvFromDate, @NonNull TextView tvLookupTitle, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.bottomBtns = bottomBtns;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCross = btnCross;
    this.btnGo = btnGo;
    this.cbDuration = cbDuration;
    this.etCustomerName = etCustomerName;
    this.etOrderNumber = etOrderNumber;
    this.lyBack = lyBack;
    this.lyBtn = lyBtn;
    this.lyLookup = lyLookup;
    this.lyOrderDetails = lyOrderDetails;
    this.main = main;
    this.ordersRecyclerView = ordersRecyclerView;
    this.spinner = spinner;
    this.tvFromDate = tvFromDate;
    this.tvLookupTitle = tvLookupTitle;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached view: with no parent there is nothing to attach to and no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout's own root with layout params
    // that fit parent. The explicit addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lookup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookupDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id is assigned before each lookup, so
    // after a break it names the first missing child in the order the lookups run.
    missingId: {
      id = R.id.bottomBtns;
      LinearLayout bottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtns == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageButton btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cb_duration;
      CheckBox cbDuration = ViewBindings.findChildViewById(rootView, id);
      if (cbDuration == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.ly_back;
      LinearLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.ly_lookup;
      LinearLayout lyLookup = ViewBindings.findChildViewById(rootView, id);
      if (lyLookup == null) {
        break missingId;
      }

      id = R.id.ly_order_details;
      LinearLayout lyOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderDetails == null) {
        break missingId;
      }

      // No lookup here: main is the root cast to RelativeLayout. A root of any other type throws
      // ClassCastException at this point, before the lookups from ordersRecyclerView onward run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_lookup_title;
      TextView tvLookupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLookupTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups return views. The root goes in both
      // as the private rootView and as main.
      return new ActivityLookupDialogBinding((RelativeLayout) rootView, bottomBtns, btnBack,
          btnClose, btnCross, btnGo, cbDuration, etCustomerName, etOrderNumber, lyBack, lyBtn,
          lyLookup, lyOrderDetails, main, ordersRecyclerView, spinner, tvFromDate, tvLookupTitle,
          tvToDate);
    }
    // Example: if the layout defines everything except tv_to_date, each earlier step passes and id
    // holds R.id.tv_to_date. The thrown message then ends with that ID's full resource name in
    // package:id/tv_to_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

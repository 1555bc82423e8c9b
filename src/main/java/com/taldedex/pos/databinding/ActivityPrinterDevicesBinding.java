/*
 * Gives typed access to the views of the printer-devices screen. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up each required child by ID and stores
 * all of them in one immutable holder. bind also accepts a tree inflated elsewhere, as long as its
 * root is a LinearLayout and every listed ID is present beneath it. Because the first missing ID
 * ends binding with an exception, no instance is ever built with a null field.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityPrinterDevicesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills main from the same object, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGeneric;

  @NonNull
  public final Button btnStar;

  @NonNull
  public final LinearLayout findDevices;

  @NonNull
  public final LinearLayout llPrinterBtn;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noDeviceTV;

  @NonNull
  public final LinearLayout printerTypes;

  @NonNull
  public final RecyclerView printersRecyclerView;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so every instance comes from bind and only after each lookup has returned a non-null
   * view.
   */
  private ActivityPrinterDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btnGeneric,
      @NonNull Button btnStar, @NonNull LinearLayout findDevices,
      @NonNull LinearLayout llPrinterBtn, @NonNull LinearLayout main, @NonNull TextView noDeviceTV,
      @NonNull LinearLayout printerTypes, @NonNull RecyclerView printersRecyclerView,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.btnGeneric = btnGeneric;
    this.btnStar = btnStar;
    this.findDevices = findDevices;
    this.llPrinterBtn = llPrinterBtn;
    this.main = main;
    this.noDeviceTV = noDeviceTV;
    this.printerTypes = printerTypes;
    this.printersRecyclerView = printersRecyclerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asked to attach. Passing parent still lets
    // the inflater build layout params that suit it. Adding the view by hand keeps root as the
    // layout's own view, because inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_printer_devices, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterDevicesBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if btn_generic is found but btn_star is not, the error names btn_star. The lookups
    // run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_generic;
      // findChildViewById searches the descendants of rootView and does not test rootView itself.
      Button btnGeneric = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneric == null) {
        break missingId;
      }

      id = R.id.btn_star;
      Button btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.findDevices;
      LinearLayout findDevices = ViewBindings.findChildViewById(rootView, id);
      if (findDevices == null) {
        break missingId;
      }

      id = R.id.ll_printer_btn;
      LinearLayout llPrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterBtn == null) {
        break missingId;
      }

      // main is taken by casting the root rather than by lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.noDeviceTV;
      TextView noDeviceTV = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceTV == null) {
        break missingId;
      }

      id = R.id.printerTypes;
      LinearLayout printerTypes = ViewBindings.findChildViewById(rootView, id);
      if (printerTypes == null) {
        break missingId;
      }

      id = R.id.printersRecyclerView;
      RecyclerView printersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printersRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast again for the rootView
      // field, so rootView and main end up the same object.
      return new ActivityPrinterDevicesBinding((LinearLayout) rootView, btnGeneric, btnStar,
          findDevices, llPrinterBtn, main, noDeviceTV, printerTypes, printersRecyclerView, titleTV);
    }
    // Turns the numeric ID into its resource name, so the message points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

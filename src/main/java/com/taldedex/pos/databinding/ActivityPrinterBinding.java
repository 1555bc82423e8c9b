/*
 * Binds the activity_printer layout, whose root is a LinearLayout, to typed fields for its child
 * controls. inflate inflates without attaching, optionally adds the root to parent, and passes it
 * to bind. bind looks up each required child in order and builds the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityPrinterBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to LinearLayout only after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, not Button, so the layout must use a LinearLayout under this id or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBluetooth;

  @NonNull
  public final Button btnReceiptSetting;

  @NonNull
  public final LinearLayout btnUsb;

  @NonNull
  public final LinearLayout btnWifi;

  /**
   * Found as a child by id, so it is a RelativeLayout inside the tree, separate from the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CheckBox printerWarningCheckbox;

  private ActivityPrinterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBluetooth,
      @NonNull Button btnReceiptSetting, @NonNull LinearLayout btnUsb, @NonNull LinearLayout btnWifi,
      @NonNull RelativeLayout main, @NonNull CheckBox printerWarningCheckbox) {
    this.rootView = rootView;
    this.btnBluetooth = btnBluetooth;
    this.btnReceiptSetting = btnReceiptSetting;
    this.btnUsb = btnUsb;
    this.btnWifi = btnWifi;
    this.main = main;
    this.printerWarningCheckbox = printerWarningCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. Lookups
    // run in order and the first miss ends the search.
    missingId: {
      id = R.id.btn_bluetooth;
      LinearLayout btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_receiptSetting;
      Button btnReceiptSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiptSetting == null) {
        break missingId;
      }

      id = R.id.btn_usb;
      LinearLayout btnUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnUsb == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      LinearLayout btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.printerWarningCheckbox;
      CheckBox printerWarningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (printerWarningCheckbox == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed.
      return new ActivityPrinterBinding((LinearLayout) rootView, btnBluetooth, btnReceiptSetting,
          btnUsb, btnWifi, main, printerWarningCheckbox);
    }
    // Converts the missing id into its resource name for the message. For example, a layout
    // lacking printerWarningCheckbox gives a message ending in id/printerWarningCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the printer_item_big layout: a RelativeLayout root with a CardView, three buttons, an
 * ImageView, a LinearLayout and three text views, each found by ID. inflate builds the tree and
 * hands its root to bind. bind checks the nine children in a fixed order and returns a binding
 * only if all are present, otherwise throwing with the first missing ID. It searches the same IDs
 * with the same view types as PrinterItemBinding, differing only in the layout resource it
 * inflates. Fields are set once by the private constructor and never change.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class PrinterItemBigBinding implements ViewBinding {
  /**
   * Root RelativeLayout; bind casts to it, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bluetoothCard;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final Button btnTestConn;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  private PrinterItemBigBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bluetoothCard, @NonNull Button btnAssign, @NonNull Button btnEdit,
      @NonNull ImageView btnRemove, @NonNull Button btnTestConn, @NonNull TextView count,
      @NonNull LinearLayout ll1, @NonNull TextView mac, @NonNull TextView name) {
    this.rootView = rootView;
    this.bluetoothCard = bluetoothCard;
    this.btnAssign = btnAssign;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.btnTestConn = btnTestConn;
    this.count = count;
    this.ll1 = ll1;
    this.mac = mac;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching off, so the parent only sets layout params. addView then
   * attaches if asked, which needs a non-null parent.
   */
  @NonNull
  public static PrinterItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.printer_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the ID before the lookup, so a null result breaks out of missingId with that
   * ID ready for the message and skips the rest. For example, a layout lacking ll_1 fails there,
   * after count, and never searches mac or name.
   */
  @NonNull
  public static PrinterItemBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.bluetoothCard;
      CardView bluetoothCard = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCard == null) {
        break missingId;
      }

      id = R.id.btn_assign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_test_conn;
      Button btnTestConn = ViewBindings.findChildViewById(rootView, id);
      if (btnTestConn == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PrinterItemBigBinding((RelativeLayout) rootView, bluetoothCard, btnAssign, btnEdit,
          btnRemove, btnTestConn, count, ll1, mac, name);
    }
    // getResourceName gives the package:type/entry form, naming the view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

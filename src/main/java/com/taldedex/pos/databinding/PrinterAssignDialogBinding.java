/*
 * Binds the printer_assign_dialog layout, a LinearLayout root holding two buttons and a spinner
 * found by ID. inflate creates the tree and passes its root to bind. bind either returns a binding
 * with all three references non-null or throws, naming the first missing ID.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class PrinterAssignDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Spinner spinnerOptions;

  private PrinterAssignDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAssign,
      @NonNull Button btnUpdate, @NonNull Spinner spinnerOptions) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnUpdate = btnUpdate;
    this.spinnerOptions = spinnerOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterAssignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching left off, so the parent only provides layout params. With
   * attachToParent true the root is then added by addView, which needs a non-null parent.
   */
  @NonNull
  public static PrinterAssignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.printer_assign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btnAssign, btnUpdate and spinnerOptions in that order. If btnUpdate is missing, for
   * instance, spinnerOptions is never searched and the exception names btnUpdate. The root must be
   * a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static PrinterAssignDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnAssign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.spinnerOptions;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      return new PrinterAssignDialogBinding((LinearLayout) rootView, btnAssign, btnUpdate,
          spinnerOptions);
    }
    // Resolves the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the service-delay layout to typed fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds six required views by ID beneath a LinearLayout root. Here
 * main is one of the looked-up children, not the root, so this binding holds two distinct layouts.
 * The first missing ID stops binding with an exception naming it.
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

public final class ActivityServiceDelayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is a separate object from main, which bind finds below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView serviceAvailName;

  @NonNull
  public final TextView serviceMsg;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private ActivityServiceDelayBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull LinearLayout main, @NonNull TextView serviceAvailName,
      @NonNull TextView serviceMsg, @NonNull RecyclerView serviceRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.main = main;
    this.serviceAvailName = serviceAvailName;
    this.serviceMsg = serviceMsg;
    this.serviceRecyclerView = serviceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is always the layout's own root. The optional manual add
    // below attaches it afterwards while parent still informs the layout params.
    View root = inflater.inflate(R.layout.activity_service_delay, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDelayBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // Each lookup records its ID in id first, so a break reports the exact view that failed, and
    // only the first such view in this order.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Unlike the screens where main is the root, main is found by lookup here, so it must be a
      // descendant. The search never matches the root, so if the root itself carried this ID,
      // binding would fail at this step.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.serviceAvailName;
      TextView serviceAvailName = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailName == null) {
        break missingId;
      }

      id = R.id.serviceMsg;
      TextView serviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (serviceMsg == null) {
        break missingId;
      }

      id = R.id.service_recycler_view;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      // The only cast in this method; a root that is not a LinearLayout throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityServiceDelayBinding((LinearLayout) rootView, btnCancel, btnSave, main,
          serviceAvailName, serviceMsg, serviceRecyclerView);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

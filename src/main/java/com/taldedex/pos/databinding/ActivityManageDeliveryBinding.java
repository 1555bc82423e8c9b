/*
 * Binds the manage-delivery layout: a LinearLayout root with six required children. These are a
 * delivery RecyclerView, notes and status text views, and three LinearLayout groups. inflate
 * builds the view tree and passes its root to bind. bind resolves each child by ID and returns a
 * holder whose final fields point at those views.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityManageDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deliveryRecyclerview;

  @NonNull
  public final LinearLayout endMessage;

  /**
   * Unlike main in the lock-screen binding, this one is looked up by ID among the root's children
   * rather than taken from the root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout openClose;

  @NonNull
  public final TextView restStatus;

  private ActivityManageDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deliveryRecyclerview, @NonNull LinearLayout endMessage,
      @NonNull LinearLayout main, @NonNull TextView notes, @NonNull LinearLayout openClose,
      @NonNull TextView restStatus) {
    this.rootView = rootView;
    this.deliveryRecyclerview = deliveryRecyclerview;
    this.endMessage = endMessage;
    this.main = main;
    this.notes = notes;
    this.openClose = openClose;
    this.restStatus = restStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the returned view stays the layout's root. Attaching is
    // done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break reports the first missing child. The
    // lookups run in this order: delivery_recyclerview, end_message, main, notes, openClose,
    // restStatus.
    missingId: {
      id = R.id.delivery_recyclerview;
      RecyclerView deliveryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerview == null) {
        break missingId;
      }

      id = R.id.end_message;
      LinearLayout endMessage = ViewBindings.findChildViewById(rootView, id);
      if (endMessage == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.openClose;
      LinearLayout openClose = ViewBindings.findChildViewById(rootView, id);
      if (openClose == null) {
        break missingId;
      }

      id = R.id.restStatus;
      TextView restStatus = ViewBindings.findChildViewById(rootView, id);
      if (restStatus == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast requires a LinearLayout
      // root and throws ClassCastException otherwise.
      return new ActivityManageDeliveryBinding((LinearLayout) rootView, deliveryRecyclerview,
          endMessage, main, notes, openClose, restStatus);
    }
    // Example: a layout lacking only restStatus reaches this line with id equal to
    // R.id.restStatus, and the message appends that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

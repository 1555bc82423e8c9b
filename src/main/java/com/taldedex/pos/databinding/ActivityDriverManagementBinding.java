/*
 * Binds the activity_driver_management layout: a RelativeLayout root holding a floating action
 * button, a LinearLayout and a RecyclerView, all found by id, with the root also exposed as main.
 * Both inflate overloads end in bind. bind checks addButton, deliveryDispatchView and recyclerView
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDriverManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout deliveryDispatchView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDriverManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull LinearLayout deliveryDispatchView,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deliveryDispatchView = deliveryDispatchView;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. The parent, if
    // given, only supplies layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.deliveryDispatchView;
      LinearLayout deliveryDispatchView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDispatchView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root itself. A root of another
      // type throws ClassCastException here, before recyclerView is looked up.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDriverManagementBinding((RelativeLayout) rootView, addButton,
          deliveryDispatchView, main, recyclerView);
    }
    // For example, if recyclerView is absent, id is R.id.recyclerView and the message names that
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

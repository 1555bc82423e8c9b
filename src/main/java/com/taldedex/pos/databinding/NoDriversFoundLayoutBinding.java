/*
 * Wraps the no_drivers_found_layout view tree in an object holding typed references to its
 * RelativeLayout root and its tapToRefreshDriver card. Either inflate overload builds the views
 * from the layout resource and hands the root to bind. bind looks up the card and throws a
 * NullPointerException naming the id if it is absent, so a returned binding never holds a null
 * field.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class NoDriversFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, published under the root's own field name.
   */
  @NonNull
  public final RelativeLayout noDriversFoundLayout;

  @NonNull
  public final CardView tapToRefreshDriver;

  /**
   * Private, so instances come only from bind after the required child has been found.
   */
  private NoDriversFoundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noDriversFoundLayout, @NonNull CardView tapToRefreshDriver) {
    this.rootView = rootView;
    this.noDriversFoundLayout = noDriversFoundLayout;
    this.tapToRefreshDriver = tapToRefreshDriver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDriversFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, with no parent to resolve its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDriversFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.no_drivers_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDriversFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, which falls
    // through to the throw.
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout noDriversFoundLayout = (RelativeLayout) rootView;

      id = R.id.tapToRefreshDriver;
      CardView tapToRefreshDriver = ViewBindings.findChildViewById(rootView, id);
      if (tapToRefreshDriver == null) {
        break missingId;
      }

      return new NoDriversFoundLayoutBinding((RelativeLayout) rootView, noDriversFoundLayout,
          tapToRefreshDriver);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

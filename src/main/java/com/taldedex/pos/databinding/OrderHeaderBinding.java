/*
 * Binds the order_header layout, whose RelativeLayout root is the only view kept, as no children
 * are exposed. inflate builds the tree from the layout resource, attaches it on request, and
 * passes the root to bind, which only null-checks and casts it.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldedex.pos.R;

public final class OrderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OrderHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the lines below do, and they need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time; this check turns one into an
    // exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new OrderHeaderBinding((RelativeLayout) rootView);
  }
}

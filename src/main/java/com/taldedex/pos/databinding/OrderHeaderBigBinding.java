/*
 * Binds the order_header layout variant whose root is a RelativeLayout with no child views
 * exposed, so the binding holds only that root. inflate builds the tree from the layout resource,
 * attaches it on request, and hands the root to bind, which just checks and casts it.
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

public final class OrderHeaderBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OrderHeaderBigBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, since there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHeaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_header_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHeaderBigBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout; no child lookups are needed.
    return new OrderHeaderBigBinding((RelativeLayout) rootView);
  }
}

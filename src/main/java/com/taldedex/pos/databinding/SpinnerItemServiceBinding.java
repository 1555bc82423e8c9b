/*
 * Wraps the spinner_item_service layout, whose root is a single TextView with no children to look
 * up; the binding holds just that view.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldedex.pos.R;

public final class SpinnerItemServiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemServiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so a parent only supplies layout params.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SpinnerItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings there is no ID lookup. A null root throws
   * NullPointerException("rootView"), and a root that is not a TextView fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static SpinnerItemServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemServiceBinding((TextView) rootView);
  }
}

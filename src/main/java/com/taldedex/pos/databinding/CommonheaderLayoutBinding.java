/*
 * Holds typed references to the views of the common header layout: a back button and a title.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

/**
 * Wraps one inflated header. Construction only goes through bind, which needs both child views or
 * throws.
 */
public final class CommonheaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  private CommonheaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonheaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is inflated detached and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonheaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand, so the inflated view itself
    // is returned. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.commonheader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonheaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, so when the block is left early, id holds the
    // first view that was not found.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast fails.
      return new CommonheaderLayoutBinding((LinearLayout) rootView, backButton, headerTitle);
    }
    // getResourceName gives the "package:type/entry" form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

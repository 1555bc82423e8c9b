/*
 * Wraps the activity_menu_item layout so callers reach its item_screen_cat_name TextView and its
 * RecyclerView through typed fields instead of repeated id lookups. Both inflate overloads funnel
 * into bind, which resolves every child once. Because the constructor is private, an instance
 * exists only after all lookups have succeeded.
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

public final class ActivityMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemScreenCatName;

  @NonNull
  public final RecyclerView menuItemRecyclerView;

  /**
   * Private so that bind is the only way in, which keeps every field non-null for the life of the
   * object.
   */
  private ActivityMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemScreenCatName, @NonNull RecyclerView menuItemRecyclerView) {
    this.rootView = rootView;
    this.itemScreenCatName = itemScreenCatName;
    this.menuItemRecyclerView = menuItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. That step calls addView on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.item_screen_cat_name;
      TextView itemScreenCatName = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenCatName == null) {
        break missingId;
      }

      id = R.id.menu_item_recyclerView;
      RecyclerView menuItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ActivityMenuItemBinding((LinearLayout) rootView, itemScreenCatName,
          menuItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the no_orders_found_layout view tree, giving typed access to its RelativeLayout root, a
 * categoryTitle text view and a tapToRefresh card. inflate builds the views from the layout
 * resource, optionally attaches them to a parent, and passes the root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first missing id, so a
 * returned binding never has a null field.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class NoOrdersFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The root view itself, cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout noOrdersFoundLayout;

  @NonNull
  public final CardView tapToRefresh;

  /**
   * Private: bind is the only caller, and it calls only after both lookups have succeeded.
   */
  private NoOrdersFoundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout noOrdersFoundLayout,
      @NonNull CardView tapToRefresh) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.noOrdersFoundLayout = noOrdersFoundLayout;
    this.tapToRefresh = tapToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOrdersFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOrdersFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.no_orders_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOrdersFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id holding the lookup that found
    // nothing.
    missingId: {
      id = R.id.categoryTitle;
      // Looked up first, so if both children are missing the exception names categoryTitle.
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The cast comes after the title lookup. With the title missing, the missing-id exception
      // wins over a ClassCastException for a wrong root type.
      RelativeLayout noOrdersFoundLayout = (RelativeLayout) rootView;

      id = R.id.tapToRefresh;
      CardView tapToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tapToRefresh == null) {
        break missingId;
      }

      return new NoOrdersFoundLayoutBinding((RelativeLayout) rootView, categoryTitle,
          noOrdersFoundLayout, tapToRefresh);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

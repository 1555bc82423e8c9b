/*
 * Wraps the no_orders_report_found_layout view tree with typed references to its RelativeLayout
 * root and a single categoryTitle text view. inflate builds the views from the layout resource,
 * optionally attaches them, and passes the root to bind. bind finds the title by id and throws a
 * NullPointerException naming the id when it is absent, so every returned binding has both fields
 * set.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class NoOrdersReportFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout noOrdersReportFoundLayout;

  /**
   * Reached only from bind, after the title lookup has succeeded.
   */
  private NoOrdersReportFoundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout noOrdersReportFoundLayout) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.noOrdersReportFoundLayout = noOrdersReportFoundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOrdersReportFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOrdersReportFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens just below. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.no_orders_report_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOrdersReportFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the
    // missing view.
    missingId: {
      id = R.id.categoryTitle;
      // Searches the views beneath rootView and returns null when none carries this id.
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only once the title has
      // been found.
      RelativeLayout noOrdersReportFoundLayout = (RelativeLayout) rootView;

      return new NoOrdersReportFoundLayoutBinding((RelativeLayout) rootView, categoryTitle,
          noOrdersReportFoundLayout);
    }
    // Resolves the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the service_item layout: a LinearLayout root with an EditText, a nested LinearLayout and a
 * TextView found by ID. inflate builds the tree and passes the root to bind. bind returns a
 * binding only when all three views are present, and otherwise throws naming the first ID it could
 * not find.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText delayTime;

  @NonNull
  public final LinearLayout layoutPickup;

  @NonNull
  public final TextView serviceName;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull EditText delayTime,
      @NonNull LinearLayout layoutPickup, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.delayTime = delayTime;
    this.layoutPickup = layoutPickup;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so the parent only supplies layout params.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks delay_time, layout_Pickup and service_name in that order, setting id before each
   * lookup. If layout_Pickup is missing, service_name is never searched and the message names
   * layout_Pickup. The root must be a LinearLayout, or the last cast throws.
   */
  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.delay_time;
      EditText delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = R.id.layout_Pickup;
      LinearLayout layoutPickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickup == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, delayTime, layoutPickup, serviceName);
    }
    // Gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

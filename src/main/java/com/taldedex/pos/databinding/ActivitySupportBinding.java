/*
 * Binds the support screen's layout to typed fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up ten required views by ID under a LinearLayout
 * root: text views, layouts, a button, a recycler view, and two plain Views typed only as View.
 * Lookups run in a fixed order, and the first ID not found ends binding with an exception naming
 * it. Every field of a returned instance is therefore non-null.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Root returned by getRoot. No field besides this one holds the root, since every other view is
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final LinearLayout deviceIdEdittextLayout;

  @NonNull
  public final Button saveDeviceIdButton;

  @NonNull
  public final LinearLayout supportIconLayout;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView supportMail;

  @NonNull
  public final TextView supportPhone;

  @NonNull
  public final RecyclerView supportServiceDelay;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View widthL;

  @NonNull
  public final View widthR;

  /**
   * Private, so instances come only from bind after every lookup succeeds.
   */
  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceId,
      @NonNull LinearLayout deviceIdEdittextLayout, @NonNull Button saveDeviceIdButton,
      @NonNull LinearLayout supportIconLayout, @NonNull LinearLayout supportLayout,
      @NonNull TextView supportMail, @NonNull TextView supportPhone,
      @NonNull RecyclerView supportServiceDelay, @NonNull View widthL, @NonNull View widthR) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.deviceIdEdittextLayout = deviceIdEdittextLayout;
    this.saveDeviceIdButton = saveDeviceIdButton;
    this.supportIconLayout = supportIconLayout;
    this.supportLayout = supportLayout;
    this.supportMail = supportMail;
    this.supportPhone = supportPhone;
    this.supportServiceDelay = supportServiceDelay;
    this.widthL = widthL;
    this.widthR = widthR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root. Passing parent still lets the
    // inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // id is written before each of the ten lookups, so after a break it holds the failing ID. For
    // example, if device_id through support_phone are found but support_service_delay is not, the
    // message names support_service_delay. Views later in the order are never checked once one
    // fails.
    missingId: {
      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      // Despite the name, this is bound as a LinearLayout; a view of another type at this ID fails
      // the assignment with ClassCastException rather than returning null.
      id = R.id.device_id_edittext_layout;
      LinearLayout deviceIdEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdEdittextLayout == null) {
        break missingId;
      }

      id = R.id.save_device_id_button;
      Button saveDeviceIdButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDeviceIdButton == null) {
        break missingId;
      }

      id = R.id.support_icon_layout;
      LinearLayout supportIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportIconLayout == null) {
        break missingId;
      }

      id = R.id.support_layout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.support_mail;
      TextView supportMail = ViewBindings.findChildViewById(rootView, id);
      if (supportMail == null) {
        break missingId;
      }

      id = R.id.support_phone;
      TextView supportPhone = ViewBindings.findChildViewById(rootView, id);
      if (supportPhone == null) {
        break missingId;
      }

      id = R.id.support_service_delay;
      RecyclerView supportServiceDelay = ViewBindings.findChildViewById(rootView, id);
      if (supportServiceDelay == null) {
        break missingId;
      }

      // Accepts any view type, since the field is declared as View.
      id = R.id.widthL;
      View widthL = ViewBindings.findChildViewById(rootView, id);
      if (widthL == null) {
        break missingId;
      }

      id = R.id.widthR;
      View widthR = ViewBindings.findChildViewById(rootView, id);
      if (widthR == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ActivitySupportBinding((LinearLayout) rootView, deviceId, deviceIdEdittextLayout,
          saveDeviceIdButton, supportIconLayout, supportLayout, supportMail, supportPhone,
          supportServiceDelay, widthL, widthR);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

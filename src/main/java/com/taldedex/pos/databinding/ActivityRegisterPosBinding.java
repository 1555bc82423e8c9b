/*
 * Binds the register-POS layout to typed fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds each required child by ID and stores it in an immutable
 * instance. The root must be a RelativeLayout, and every other view is looked up beneath it. The
 * first view not found ends binding with an exception that names its ID.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityRegisterPosBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardId;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText restId;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRestId;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private ActivityRegisterPosBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardId,
      @NonNull LinearLayout layout1, @NonNull Button loginBtn, @NonNull RelativeLayout main,
      @NonNull EditText password, @NonNull EditText restId, @NonNull TextView tvPassword,
      @NonNull TextView tvRestId) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.layout1 = layout1;
    this.loginBtn = loginBtn;
    this.main = main;
    this.password = password;
    this.restId = restId;
    this.tvPassword = tvPassword;
    this.tvRestId = tvRestId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When the caller asks to attach, the root is added by hand, so
    // the binding wraps the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_register_pos, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPosBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // Each lookup first writes its ID to id, so a break leaves id holding the ID that failed.
    // Since the order is fixed, if both password and restId were absent, only password would be
    // reported.
    missingId: {
      id = R.id.cardId;
      CardView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // main needs no lookup because it is the root, and the child search never tests the root.
      // The cast throws ClassCastException for any other root type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.restId;
      EditText restId = ViewBindings.findChildViewById(rootView, id);
      if (restId == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_restId;
      TextView tvRestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRestId == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; rootView and main receive the same object.
      return new ActivityRegisterPosBinding((RelativeLayout) rootView, cardId, layout1, loginBtn,
          main, password, restId, tvPassword, tvRestId);
    }
    // getResourceName gives the readable package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

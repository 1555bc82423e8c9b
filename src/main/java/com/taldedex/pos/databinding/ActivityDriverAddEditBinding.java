/*
 * Binds the activity_driver_add_edit layout. It inflates or accepts a LinearLayout root, finds
 * each required child by id, and exposes them as public final fields, including a nested
 * CommonheaderLayoutBinding built from the common_header view. Both inflate overloads end in bind,
 * the only caller of the private constructor. Lookups run in a fixed order, and the first id not
 * found ends bind with a NullPointerException naming it. The root is stored twice, as rootView and
 * as main.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDriverAddEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  /**
   * Holds a binding object rather than a View. The header's children are reached through that
   * object, and its getRoot() gives the header view itself.
   */
  @NonNull
  public final CommonheaderLayoutBinding commonHeader;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText information;

  @NonNull
  public final EditText installation;

  @NonNull
  public final EditText location;

  @NonNull
  public final LinearLayout lyBtn;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  /**
   * Looked up by its own id, separately from password. Nothing here checks that the EditText sits
   * inside this TextInputLayout.
   */
  @NonNull
  public final TextInputLayout passwordTI;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Spinner roleSpinner;

  @NonNull
  public final SwitchCompat toggleButtonActive;

  @NonNull
  public final EditText username;

  private ActivityDriverAddEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeText, @NonNull Button btnClose, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull CommonheaderLayoutBinding commonHeader,
      @NonNull EditText email, @NonNull EditText information, @NonNull EditText installation,
      @NonNull EditText location, @NonNull LinearLayout lyBtn, @NonNull LinearLayout main,
      @NonNull EditText name, @NonNull EditText password, @NonNull TextInputLayout passwordTI,
      @NonNull EditText phone, @NonNull Spinner roleSpinner, @NonNull SwitchCompat toggleButtonActive,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.activeText = activeText;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.commonHeader = commonHeader;
    this.email = email;
    this.information = information;
    this.installation = installation;
    this.location = location;
    this.lyBtn = lyBtn;
    this.main = main;
    this.name = name;
    this.password = password;
    this.passwordTI = passwordTI;
    this.phone = phone;
    this.roleSpinner = roleSpinner;
    this.toggleButtonActive = toggleButtonActive;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching happens through addView, so
   * bind receives the inflated LinearLayout and not the parent.
   */
  @NonNull
  public static ActivityDriverAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_add_edit, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverAddEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activeText;
      TextView activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.common_header;
      // Found as a plain View, because the nested binding built from it on the next step decides
      // the header's typed children.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception the nested bind throws propagates out
      // before email and the later ids are checked.
      CommonheaderLayoutBinding binding_commonHeader = CommonheaderLayoutBinding.bind(commonHeader);

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.information;
      EditText information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.installation;
      EditText installation = ViewBindings.findChildViewById(rootView, id);
      if (installation == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast. A root that
      // is not a LinearLayout throws ClassCastException here, and only after the lookups above it
      // have passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTI;
      TextInputLayout passwordTI = ViewBindings.findChildViewById(rootView, id);
      if (passwordTI == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.roleSpinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.toggleButtonActive;
      SwitchCompat toggleButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonActive == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as main.
      return new ActivityDriverAddEditBinding((LinearLayout) rootView, activeText, btnClose,
          btnDelete, btnSave, binding_commonHeader, email, information, installation, location,
          lyBtn, main, name, password, passwordTI, phone, roleSpinner, toggleButtonActive, username);
    }
    // id still holds the first id that failed, for example R.id.phone when the phone field is
    // absent. Its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the dialog_customer_profile layout onto typed fields for four text views and one close
 * image. Inflation produces the view tree, and bind finds each view by id in a fixed order. The
 * private constructor runs only after all five are found, so callers get either a complete binding
 * or an exception naming the first absent id.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class DialogCustomerProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound to R.id.dg_cust_name; the field names are camel-case forms of the ids that bind looks
   * up.
   */
  @NonNull
  public final TextView dgCustName;

  @NonNull
  public final TextView dgPhoneNumber;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView mailId;

  private DialogCustomerProfileBinding(@NonNull CardView rootView, @NonNull TextView dgCustName,
      @NonNull TextView dgPhoneNumber, @NonNull ImageView dialogClose,
      @NonNull TextView dialogTitle, @NonNull TextView mailId) {
    this.rootView = rootView;
    this.dgCustName = dgCustName;
    this.dgPhoneNumber = dgPhoneNumber;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.mailId = mailId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerProfileBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dg_cust_name;
      TextView dgCustName = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips the remaining lookups and the return, and leaves id set to the id that
      // was not found.
      if (dgCustName == null) {
        break missingId;
      }

      id = R.id.dg_phone_number;
      TextView dgPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dgPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mail_id;
      TextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogCustomerProfileBinding((CardView) rootView, dgCustName, dgPhoneNumber,
          dialogClose, dialogTitle, mailId);
    }
    // getResourceName turns the int id into its resource name so the message is readable; for a
    // missing mail_id view it names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

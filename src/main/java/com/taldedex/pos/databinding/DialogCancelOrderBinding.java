/*
 * Maps the dialog_cancel_order layout onto typed fields. The inflate methods build the view tree
 * and pass its root to bind, which looks up two buttons, an image and a text view by id before it
 * creates an instance. Any missing view ends in an exception, so every public field is non-null
 * once an instance exists.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to CardView, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView orderIdCancelOrder;

  private DialogCancelOrderBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull Button btnNo, @NonNull ImageView dialogClose, @NonNull TextView orderIdCancelOrder) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNo = btnNo;
    this.dialogClose = dialogClose;
    this.orderIdCancelOrder = orderIdCancelOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches by itself; the parent only
    // shapes the root's layout params. Attaching happens next by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.order_id_cancel_order;
      TextView orderIdCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderIdCancelOrder == null) {
        break missingId;
      }

      return new DialogCancelOrderBinding((CardView) rootView, btnConfirm, btnNo, dialogClose,
          orderIdCancelOrder);
    }
    // Example: if btnConfirm is found but btnNo is not, id still holds R.id.btnNo and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

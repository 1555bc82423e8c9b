/*
 * Maps the dialog_delivery_driver_details layout onto twenty-two typed fields: three buttons, six
 * linear layouts, two relative layouts, a nested scroll view, six text views, three recycler views
 * and a close image. It looks up every id that the dispatch dialog binding uses plus nine more.
 * Each binding searches only its own root, so the shared ids do not clash. The inflate methods
 * build the tree and hand its root to bind, which looks up each id in a fixed order. It creates an
 * instance only after all are found, and otherwise throws naming the first absent id.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class DialogDeliveryDriverDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root it receives to CardView, so a
   * different top view fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound under R.id.assignDriverBtn, the same id the dispatch dialog binding looks up; each
   * lookup is limited to this binding's root, so the two layouts can reuse it.
   */
  @NonNull
  public final Button assignDriverBtn;

  @NonNull
  public final LinearLayout assignDriverBtnLt;

  @NonNull
  public final RelativeLayout assignDriverLyt;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * The only NestedScrollView field; it is bound under R.id.currentStatusLyt like the other
   * containers.
   */
  @NonNull
  public final NestedScrollView currentStatusLyt;

  @NonNull
  public final TextView deliveryCurrentStatus;

  @NonNull
  public final LinearLayout deliveryCurrentStatusLayout;

  @NonNull
  public final LinearLayout deliveryDialogButton;

  @NonNull
  public final RecyclerView deliveryEventRecyclerview;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout dialogDriverNameLayout;

  @NonNull
  public final RecyclerView driverListRecyclerview;

  @NonNull
  public final TextView driverNameDialog;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as TextView, as are showTripOrdersBtn and unAssignDriver, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView noDriversFoundLayout;

  @NonNull
  public final TextView showTripOrdersBtn;

  @NonNull
  public final LinearLayout tabAssignDriverBtn;

  @NonNull
  public final LinearLayout tabCurrentBtn;

  @NonNull
  public final RelativeLayout tripOrdersLyt;

  /**
   * This and the other two RecyclerViews are bound bare; this class sets no adapters or layout
   * managers.
   */
  @NonNull
  public final RecyclerView tripOrdersRecyclerview;

  @NonNull
  public final TextView unAssignDriver;

  /**
   * Private, so bind is the only way in; each argument is stored as given, in the same order as
   * the lookups in bind.
   */
  private DialogDeliveryDriverDetailsBinding(@NonNull CardView rootView,
      @NonNull Button assignDriverBtn, @NonNull LinearLayout assignDriverBtnLt,
      @NonNull RelativeLayout assignDriverLyt, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull NestedScrollView currentStatusLyt, @NonNull TextView deliveryCurrentStatus,
      @NonNull LinearLayout deliveryCurrentStatusLayout, @NonNull LinearLayout deliveryDialogButton,
      @NonNull RecyclerView deliveryEventRecyclerview, @NonNull ImageView dialogClose,
      @NonNull LinearLayout dialogDriverNameLayout, @NonNull RecyclerView driverListRecyclerview,
      @NonNull TextView driverNameDialog, @NonNull TextView errorText,
      @NonNull TextView noDriversFoundLayout, @NonNull TextView showTripOrdersBtn,
      @NonNull LinearLayout tabAssignDriverBtn, @NonNull LinearLayout tabCurrentBtn,
      @NonNull RelativeLayout tripOrdersLyt, @NonNull RecyclerView tripOrdersRecyclerview,
      @NonNull TextView unAssignDriver) {
    this.rootView = rootView;
    this.assignDriverBtn = assignDriverBtn;
    this.assignDriverBtnLt = assignDriverBtnLt;
    this.assignDriverLyt = assignDriverLyt;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.currentStatusLyt = currentStatusLyt;
    this.deliveryCurrentStatus = deliveryCurrentStatus;
    this.deliveryCurrentStatusLayout = deliveryCurrentStatusLayout;
    this.deliveryDialogButton = deliveryDialogButton;
    this.deliveryEventRecyclerview = deliveryEventRecyclerview;
    this.dialogClose = dialogClose;
    this.dialogDriverNameLayout = dialogDriverNameLayout;
    this.driverListRecyclerview = driverListRecyclerview;
    this.driverNameDialog = driverNameDialog;
    this.errorText = errorText;
    this.noDriversFoundLayout = noDriversFoundLayout;
    this.showTripOrdersBtn = showTripOrdersBtn;
    this.tabAssignDriverBtn = tabAssignDriverBtn;
    this.tabCurrentBtn = tabCurrentBtn;
    this.tripOrdersLyt = tripOrdersLyt;
    this.tripOrdersRecyclerview = tripOrdersRecyclerview;
    this.unAssignDriver = unAssignDriver;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the caller to place
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here, and a given parent only serves to build the root's
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_delivery_driver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryDriverDetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set; the return inside is the only way out without throwing.
    missingId: {
      id = R.id.assignDriverBtn;
      Button assignDriverBtn = ViewBindings.findChildViewById(rootView, id);
      // Later views are never searched once one is missing, so only the first absent id in this
      // order is reported.
      if (assignDriverBtn == null) {
        break missingId;
      }

      id = R.id.assignDriverBtnLt;
      LinearLayout assignDriverBtnLt = ViewBindings.findChildViewById(rootView, id);
      if (assignDriverBtnLt == null) {
        break missingId;
      }

      id = R.id.assignDriverLyt;
      RelativeLayout assignDriverLyt = ViewBindings.findChildViewById(rootView, id);
      if (assignDriverLyt == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // First id here that the dispatch dialog binding does not look up; from this point on,
      // shared ids and extra ids are interleaved.
      id = R.id.currentStatusLyt;
      NestedScrollView currentStatusLyt = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusLyt == null) {
        break missingId;
      }

      id = R.id.delivery_current_status;
      TextView deliveryCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentStatus == null) {
        break missingId;
      }

      id = R.id.delivery_current_status_layout;
      LinearLayout deliveryCurrentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentStatusLayout == null) {
        break missingId;
      }

      id = R.id.delivery_dialog_button;
      LinearLayout deliveryDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDialogButton == null) {
        break missingId;
      }

      // deliveryEventRecyclerview is one of the nine ids that only this binding looks up.
      id = R.id.delivery_event_recyclerview;
      RecyclerView deliveryEventRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEventRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_driver_name_layout;
      LinearLayout dialogDriverNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDriverNameLayout == null) {
        break missingId;
      }

      id = R.id.driver_list_recyclerview;
      RecyclerView driverListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverListRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_name_dialog;
      TextView driverNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (driverNameDialog == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This view is looked up as a TextView. If the layout has another view type under this id,
      // the assignment fails with ClassCastException rather than the missing-view exception.
      id = R.id.noDriversFoundLayout;
      TextView noDriversFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDriversFoundLayout == null) {
        break missingId;
      }

      id = R.id.showTripOrdersBtn;
      TextView showTripOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (showTripOrdersBtn == null) {
        break missingId;
      }

      id = R.id.tabAssignDriverBtn;
      LinearLayout tabAssignDriverBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabAssignDriverBtn == null) {
        break missingId;
      }

      id = R.id.tabCurrentBtn;
      LinearLayout tabCurrentBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabCurrentBtn == null) {
        break missingId;
      }

      id = R.id.tripOrdersLyt;
      RelativeLayout tripOrdersLyt = ViewBindings.findChildViewById(rootView, id);
      if (tripOrdersLyt == null) {
        break missingId;
      }

      id = R.id.tripOrders_recyclerview;
      RecyclerView tripOrdersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tripOrdersRecyclerview == null) {
        break missingId;
      }

      // Twenty-second and last lookup; once it passes, every field is non-null.
      id = R.id.unAssignDriver;
      TextView unAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (unAssignDriver == null) {
        break missingId;
      }

      return new DialogDeliveryDriverDetailsBinding((CardView) rootView, assignDriverBtn,
          assignDriverBtnLt, assignDriverLyt, btnCancel, btnOk, currentStatusLyt,
          deliveryCurrentStatus, deliveryCurrentStatusLayout, deliveryDialogButton,
          deliveryEventRecyclerview, dialogClose, dialogDriverNameLayout, driverListRecyclerview,
          driverNameDialog, errorText, noDriversFoundLayout, showTripOrdersBtn, tabAssignDriverBtn,
          tabCurrentBtn, tripOrdersLyt, tripOrdersRecyclerview, unAssignDriver);
    }
    // Example: if everything through tripOrders_recyclerview is found but unAssignDriver is not,
    // id equals R.id.unAssignDriver and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_order_details layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id, checks that
 * it is present, and passes all of them with the root to the private constructor. The resulting
 * object holds only final references, so each field is set once and keeps pointing at the same
 * view for the life of the binding. A caller either inflates through this class or already has a
 * root view and calls bind directly. In both cases an absent child ends in a NullPointerException
 * naming the first missing id, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the supplied view
   * to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found by its id in bind. None can be null once the
   * constructor has run, because bind stops before construction if any lookup returns null.
   */
  @NonNull
  public final View SplitLineHor1;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView convenienceCharge;

  @NonNull
  public final TextView couponAmt;

  @NonNull
  public final TextView createdOnOrder;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final RelativeLayout deliveryStatusLayout;

  @NonNull
  public final ImageView driverImg;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView dueOn;

  @NonNull
  public final RecyclerView itemOrderDetailRv;

  @NonNull
  public final TextView itemSpecialInstruction;

  @NonNull
  public final LinearLayout layoutCreatedOn;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * A RelativeLayout with id main, found by searching the root's children like every other field.
   * It is therefore a separate view inside the tree, not the object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout orderDetails;

  @NonNull
  public final TextView orderSpecialInstruction;

  @NonNull
  public final TextView paymentDiscount;

  @NonNull
  public final TextView paymentTypeTotalText;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout printBtn;

  @NonNull
  public final LinearLayout printReceiptOrderName;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView totalServiceCharge;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvConvCharge;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaymentDisc;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTip;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull View SplitLineHor1,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnSendEmail,
      @NonNull LinearLayout contactLayout, @NonNull TextView convenienceCharge,
      @NonNull TextView couponAmt, @NonNull TextView createdOnOrder, @NonNull TextView customerName,
      @NonNull TextView deliveryStatus, @NonNull RelativeLayout deliveryStatusLayout,
      @NonNull ImageView driverImg, @NonNull LinearLayout driverLayout,
      @NonNull TextView driverName, @NonNull TextView dueOn, @NonNull RecyclerView itemOrderDetailRv,
      @NonNull TextView itemSpecialInstruction, @NonNull LinearLayout layoutCreatedOn,
      @NonNull LinearLayout layoutName, @NonNull RelativeLayout main,
      @NonNull LinearLayout orderDetails, @NonNull TextView orderSpecialInstruction,
      @NonNull TextView paymentDiscount, @NonNull TextView paymentTypeTotalText,
      @NonNull TextView phoneNumber, @NonNull LinearLayout printBtn,
      @NonNull LinearLayout printReceiptOrderName, @NonNull TextView serviceType,
      @NonNull TextView subtotal, @NonNull TextView tax, @NonNull TextView tip,
      @NonNull TextView totalServiceCharge, @NonNull TextView totalTv,
      @NonNull TextView tvConvCharge, @NonNull TextView tvCoupons, @NonNull TextView tvOrderId,
      @NonNull TextView tvPaymentDisc, @NonNull TextView tvServiceCharge, @NonNull TextView tvTax,
      @NonNull TextView tvTip) {
    // Plain assignments in parameter order. No view is copied or validated, so each field refers
    // to the very view that bind found.
    this.rootView = rootView;
    this.SplitLineHor1 = SplitLineHor1;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSendEmail = btnSendEmail;
    this.contactLayout = contactLayout;
    this.convenienceCharge = convenienceCharge;
    this.couponAmt = couponAmt;
    this.createdOnOrder = createdOnOrder;
    this.customerName = customerName;
    this.deliveryStatus = deliveryStatus;
    this.deliveryStatusLayout = deliveryStatusLayout;
    this.driverImg = driverImg;
    this.driverLayout = driverLayout;
    this.driverName = driverName;
    this.dueOn = dueOn;
    this.itemOrderDetailRv = itemOrderDetailRv;
    this.itemSpecialInstruction = itemSpecialInstruction;
    this.layoutCreatedOn = layoutCreatedOn;
    this.layoutName = layoutName;
    this.main = main;
    this.orderDetails = orderDetails;
    this.orderSpecialInstruction = orderSpecialInstruction;
    this.paymentDiscount = paymentDiscount;
    this.paymentTypeTotalText = paymentTypeTotalText;
    this.phoneNumber = phoneNumber;
    this.printBtn = printBtn;
    this.printReceiptOrderName = printReceiptOrderName;
    this.serviceType = serviceType;
    this.subtotal = subtotal;
    this.tax = tax;
    this.tip = tip;
    this.totalServiceCharge = totalServiceCharge;
    this.totalTv = totalTv;
    this.tvConvCharge = tvConvCharge;
    this.tvCoupons = tvCoupons;
    this.tvOrderId = tvOrderId;
    this.tvPaymentDisc = tvPaymentDisc;
    this.tvServiceCharge = tvServiceCharge;
    this.tvTax = tvTax;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, so repeated calls give the same object.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to take layout parameters from, so the root's own layout attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form so that inflation and lookup follow a single path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Any failure in bind surfaces from here as well.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is still reported even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Entry point for an existing root view. The root must be a LinearLayout and must contain every
   * required child id, or this method throws.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step writes it before searching, so when a
    // lookup fails and control leaves the labeled block, id still names the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit. Any break skips the constructor call and falls
    // through to the error code after the block, while full success returns from inside it.
    missingId: {
      id = R.id.SplitLine_hor1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child carries the id. Its generic return type makes the assignment cast to the
      // local's declared type, so a view of another class under this id throws ClassCastException
      // here instead of breaking out.
      View SplitLineHor1 = ViewBindings.findChildViewById(rootView, id);
      if (SplitLineHor1 == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both btnCancel and tvTip were
      // absent, only btnCancel's id would be reported, so reordering the steps changes which id
      // appears in the error.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.convenience_charge;
      TextView convenienceCharge = ViewBindings.findChildViewById(rootView, id);
      if (convenienceCharge == null) {
        break missingId;
      }

      id = R.id.coupon_amt;
      TextView couponAmt = ViewBindings.findChildViewById(rootView, id);
      if (couponAmt == null) {
        break missingId;
      }

      id = R.id.created_on_order;
      TextView createdOnOrder = ViewBindings.findChildViewById(rootView, id);
      if (createdOnOrder == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      TextView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.delivery_status_layout;
      RelativeLayout deliveryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusLayout == null) {
        break missingId;
      }

      id = R.id.driver_img;
      ImageView driverImg = ViewBindings.findChildViewById(rootView, id);
      if (driverImg == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.due_on;
      TextView dueOn = ViewBindings.findChildViewById(rootView, id);
      if (dueOn == null) {
        break missingId;
      }

      // Declared as an androidx RecyclerView, so the layout must use that class or a subclass
      // under this id, or the cast in the assignment fails.
      id = R.id.item_order_detail_rv;
      RecyclerView itemOrderDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDetailRv == null) {
        break missingId;
      }

      id = R.id.item_special_instruction;
      TextView itemSpecialInstruction = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.layout_CreatedOn;
      LinearLayout layoutCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreatedOn == null) {
        break missingId;
      }

      id = R.id.layout_Name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // main gets no special handling. It must be a descendant of rootView, because the root's own
      // id is never matched by the child search.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.orderDetails;
      LinearLayout orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_special_instruction;
      TextView orderSpecialInstruction = ViewBindings.findChildViewById(rootView, id);
      if (orderSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.payment_discount;
      TextView paymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscount == null) {
        break missingId;
      }

      id = R.id.paymentTypeTotalText;
      TextView paymentTypeTotalText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTotalText == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.printBtn;
      LinearLayout printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.printReceiptOrderName;
      LinearLayout printReceiptOrderName = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptOrderName == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.total_service_charge;
      TextView totalServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalServiceCharge == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.tv_conv_charge;
      TextView tvConvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvConvCharge == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_payment_disc;
      TextView tvPaymentDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDisc == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every one of the 40 lookups returned non-null. The root is cast to
      // LinearLayout only at this point, so a root of another type passes every lookup and then
      // fails here with ClassCastException.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, SplitLineHor1, bottomLayout,
          btnCancel, btnSendEmail, contactLayout, convenienceCharge, couponAmt, createdOnOrder,
          customerName, deliveryStatus, deliveryStatusLayout, driverImg, driverLayout, driverName,
          dueOn, itemOrderDetailRv, itemSpecialInstruction, layoutCreatedOn, layoutName, main,
          orderDetails, orderSpecialInstruction, paymentDiscount, paymentTypeTotalText, phoneNumber,
          printBtn, printReceiptOrderName, serviceType, subtotal, tax, tip, totalServiceCharge,
          totalTv, tvConvCharge, tvCoupons, tvOrderId, tvPaymentDisc, tvServiceCharge, tvTax, tvTip);
    }
    // Turns the numeric id left by the failed step into its resource name. For example, a layout
    // lacking only tv_tip runs every step up to the last, leaves id equal to R.id.tv_tip, and
    // produces a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

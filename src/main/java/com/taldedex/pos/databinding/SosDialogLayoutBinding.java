/*
 * Binds the sos_dialog_layout layout: a LinearLayout root with a close button, three text views
 * and an included header wrapped in its own CommonheaderLayoutBinding. inflate builds the tree and
 * passes it to bind. bind resolves the children in a fixed order and throws, naming the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class SosDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * A nested binding rather than a view, built by CommonheaderLayoutBinding.bind from the view
   * found under common_header.
   */
  @NonNull
  public final CommonheaderLayoutBinding commonHeader;

  @NonNull
  public final TextView tvAverageTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTotalOrders;

  private SosDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull CommonheaderLayoutBinding commonHeader, @NonNull TextView tvAverageTime,
      @NonNull TextView tvDuration, @NonNull TextView tvTotalOrders) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.commonHeader = commonHeader;
    this.tvAverageTime = tvAverageTime;
    this.tvDuration = tvDuration;
    this.tvTotalOrders = tvTotalOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with a parent it only takes layout params. addView attaches
   * afterwards if asked, which needs a non-null parent.
   */
  @NonNull
  public static SosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sos_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_close, common_header, then the three text views. id is set before each one, so
   * a null result breaks out with the missing ID kept.
   */
  @NonNull
  public static SosDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.common_header;
      // Kept as a plain View and passed to CommonheaderLayoutBinding.bind, which runs before any
      // text view is searched.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      CommonheaderLayoutBinding binding_commonHeader = CommonheaderLayoutBinding.bind(commonHeader);

      id = R.id.tvAverageTime;
      TextView tvAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalOrders;
      TextView tvTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrders == null) {
        break missingId;
      }

      return new SosDialogLayoutBinding((LinearLayout) rootView, btnClose, binding_commonHeader,
          tvAverageTime, tvDuration, tvTotalOrders);
    }
    // Yields the package:type/entry name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

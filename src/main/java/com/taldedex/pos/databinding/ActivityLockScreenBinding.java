/*
 * Binds the lock-screen layout: a RelativeLayout root holding a frame container, a header layout
 * and three text views. inflate builds the view tree and hands it to bind, which checks each child
 * in turn and builds the holder. The field main is not looked up; it is the root itself, so main
 * and getRoot() return the same object.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dynamicContainer1;

  @NonNull
  public final LinearLayout head2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvRestName;

  @NonNull
  public final TextView tvTime;

  private ActivityLockScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dynamicContainer1, @NonNull LinearLayout head2,
      @NonNull RelativeLayout main, @NonNull TextView tvPhone2, @NonNull TextView tvRestName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dynamicContainer1 = dynamicContainer1;
    this.head2 = head2;
    this.main = main;
    this.tvPhone2 = tvPhone2;
    this.tvRestName = tvRestName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the view is added by hand below. That step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the exception below, with id still set to that
    // view's ID. The lookups run in this order: dynamicContainer1, head2, tv_phone2, tv_restName,
    // tv_time.
    missingId: {
      id = R.id.dynamicContainer1;
      FrameLayout dynamicContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer1 == null) {
        break missingId;
      }

      id = R.id.head2;
      LinearLayout head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      // No lookup and no null check are needed here because the root itself serves as main. If the
      // root is not a RelativeLayout, the cast throws ClassCastException before the remaining
      // lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_phone2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_restName;
      TextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the private root and once, through main,
      // as a public field.
      return new ActivityLockScreenBinding((RelativeLayout) rootView, dynamicContainer1, head2,
          main, tvPhone2, tvRestName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the missing view's full resource name. For example, if tv_time is absent,
    // id still holds R.id.tv_time and the message ends with its package:id/tv_time name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

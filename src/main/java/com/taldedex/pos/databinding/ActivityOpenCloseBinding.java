/*
 * Resolves the sixteen child views of the activity_open_close layout into public final fields: a
 * calendar view, a card, a RecyclerView, images, text views, layouts and two plain views. Both
 * inflate overloads end in bind, which checks the ids one after another and constructs the object
 * only when all sixteen are found. A missing view stops the walk at that id and surfaces as a
 * NullPointerException naming its resource.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityOpenCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Held separately from calendarView as its own CardView. bind requires both, so a layout that
   * has the calendar but not this card still fails.
   */
  @NonNull
  public final CardView calendarViewLt;

  @NonNull
  public final RecyclerView closedDatesRecyclerView;

  @NonNull
  public final LinearLayout endMessage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final LinearLayout layoutTodayButton;

  @NonNull
  public final LinearLayout layoutTomorrow;

  /**
   * Typed as plain View, so bind accepts any widget kind under left_space; the same holds for
   * rightSpace.
   */
  @NonNull
  public final View leftSpace;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout openClose;

  @NonNull
  public final TextView restStatus;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final LinearLayout updateDatesBtn;

  /**
   * The argument order must match the return statement in bind. Several parameters share a type,
   * so a swap would still compile but would bind the wrong views.
   */
  private ActivityOpenCloseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull CardView calendarViewLt,
      @NonNull RecyclerView closedDatesRecyclerView, @NonNull LinearLayout endMessage,
      @NonNull ImageView imgClose, @NonNull ImageView imgOpen,
      @NonNull LinearLayout layoutTodayButton, @NonNull LinearLayout layoutTomorrow,
      @NonNull View leftSpace, @NonNull TextView notes, @NonNull LinearLayout openClose,
      @NonNull TextView restStatus, @NonNull View rightSpace, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow, @NonNull LinearLayout updateDatesBtn) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calendarViewLt = calendarViewLt;
    this.closedDatesRecyclerView = closedDatesRecyclerView;
    this.endMessage = endMessage;
    this.imgClose = imgClose;
    this.imgOpen = imgOpen;
    this.layoutTodayButton = layoutTodayButton;
    this.layoutTomorrow = layoutTomorrow;
    this.leftSpace = leftSpace;
    this.notes = notes;
    this.openClose = openClose;
    this.restStatus = restStatus;
    this.rightSpace = rightSpace;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.updateDatesBtn = updateDatesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater only borrows
    // parent for layout params and the explicit addView does the attaching. A null parent with
    // attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.activity_open_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCloseBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Checks run in field order, and each one overwrites id before its lookup, so the value left
      // in id always matches the view that failed.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendarViewLt;
      CardView calendarViewLt = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewLt == null) {
        break missingId;
      }

      id = R.id.closedDatesRecyclerView;
      RecyclerView closedDatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedDatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.end_message;
      LinearLayout endMessage = ViewBindings.findChildViewById(rootView, id);
      if (endMessage == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.layout_today_button;
      LinearLayout layoutTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayButton == null) {
        break missingId;
      }

      id = R.id.layout_tomorrow;
      LinearLayout layoutTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTomorrow == null) {
        break missingId;
      }

      id = R.id.left_space;
      View leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.openClose;
      LinearLayout openClose = ViewBindings.findChildViewById(rootView, id);
      if (openClose == null) {
        break missingId;
      }

      id = R.id.restStatus;
      TextView restStatus = ViewBindings.findChildViewById(rootView, id);
      if (restStatus == null) {
        break missingId;
      }

      id = R.id.right_space;
      View rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.updateDatesBtn;
      LinearLayout updateDatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateDatesBtn == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The cast requires the layout
      // root to be a LinearLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityOpenCloseBinding((LinearLayout) rootView, calendarView, calendarViewLt,
          closedDatesRecyclerView, endMessage, imgClose, imgOpen, layoutTodayButton, layoutTomorrow,
          leftSpace, notes, openClose, restStatus, rightSpace, tvToday, tvTomorrow, updateDatesBtn);
    }
    // Turns the numeric id back into its resource name for the message. For example, if notes is
    // absent, the nine checks before it passed and the message ends with id/notes, whether or not
    // later views such as tvToday are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_base layout: a DrawerLayout root with a
 * content frame, a nav view, eight cards, eight images, eight texts and a version text. Callers
 * get an instance in one of two ways: from inflate, which builds R.layout.activity_base and hands
 * its root to bind, or by calling bind directly on a tree they already have. bind looks up every
 * view by its ID and builds the object only when all of them are found, so every public field is
 * non-null afterward. A missing view stops it with a NullPointerException that names the ID. The
 * object keeps no other state and does no work beyond holding the references.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

/**
 * The constructor is private and only bind calls it, so holding an instance means every listed
 * view was present when it was bound.
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and the value getRoot returns; it is the same object as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView drawerBackOfficeImg;

  @NonNull
  public final CardView drawerCardBackOffice;

  @NonNull
  public final CardView drawerCardManageDelivery;

  @NonNull
  public final CardView drawerCardMenuManager;

  @NonNull
  public final CardView drawerCardOpenclose;

  @NonNull
  public final CardView drawerCardReports;

  @NonNull
  public final CardView drawerCardServiceDelay;

  @NonNull
  public final CardView drawerCardSupport;

  @NonNull
  public final CardView drawerCardUpdate;

  /**
   * This field is not looked up by ID: bind sets it to the root itself, so it refers to the same
   * view as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerManageDeliveryImg;

  @NonNull
  public final ImageView drawerMenuManagerImg;

  @NonNull
  public final ImageView drawerOpenCloseImg;

  @NonNull
  public final ImageView drawerReportImg;

  @NonNull
  public final ImageView drawerServiceDelayImg;

  @NonNull
  public final ImageView drawerSupportImg;

  @NonNull
  public final TextView drawerTextBackOffice;

  @NonNull
  public final TextView drawerTextManageDelivery;

  @NonNull
  public final TextView drawerTextMenuManager;

  @NonNull
  public final TextView drawerTextOpenClose;

  @NonNull
  public final TextView drawerTextReports;

  @NonNull
  public final TextView drawerTextServiceDelay;

  @NonNull
  public final TextView drawerTextSupport;

  @NonNull
  public final TextView drawerTextUpdate;

  @NonNull
  public final ImageView drawerUpdateImg;

  @NonNull
  public final TextView drawerVersion;

  @NonNull
  public final LinearLayout navView;

  /**
   * The constructor only stores views that bind has already checked and does no null checks of its
   * own, so any field added here must also be looked up and checked in bind.
   */
  private ActivityBaseBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView drawerBackOfficeImg, @NonNull CardView drawerCardBackOffice,
      @NonNull CardView drawerCardManageDelivery, @NonNull CardView drawerCardMenuManager,
      @NonNull CardView drawerCardOpenclose, @NonNull CardView drawerCardReports,
      @NonNull CardView drawerCardServiceDelay, @NonNull CardView drawerCardSupport,
      @NonNull CardView drawerCardUpdate, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView drawerManageDeliveryImg, @NonNull ImageView drawerMenuManagerImg,
      @NonNull ImageView drawerOpenCloseImg, @NonNull ImageView drawerReportImg,
      @NonNull ImageView drawerServiceDelayImg, @NonNull ImageView drawerSupportImg,
      @NonNull TextView drawerTextBackOffice, @NonNull TextView drawerTextManageDelivery,
      @NonNull TextView drawerTextMenuManager, @NonNull TextView drawerTextOpenClose,
      @NonNull TextView drawerTextReports, @NonNull TextView drawerTextServiceDelay,
      @NonNull TextView drawerTextSupport, @NonNull TextView drawerTextUpdate,
      @NonNull ImageView drawerUpdateImg, @NonNull TextView drawerVersion,
      @NonNull LinearLayout navView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerBackOfficeImg = drawerBackOfficeImg;
    this.drawerCardBackOffice = drawerCardBackOffice;
    this.drawerCardManageDelivery = drawerCardManageDelivery;
    this.drawerCardMenuManager = drawerCardMenuManager;
    this.drawerCardOpenclose = drawerCardOpenclose;
    this.drawerCardReports = drawerCardReports;
    this.drawerCardServiceDelay = drawerCardServiceDelay;
    this.drawerCardSupport = drawerCardSupport;
    this.drawerCardUpdate = drawerCardUpdate;
    this.drawerLayout = drawerLayout;
    this.drawerManageDeliveryImg = drawerManageDeliveryImg;
    this.drawerMenuManagerImg = drawerMenuManagerImg;
    this.drawerOpenCloseImg = drawerOpenCloseImg;
    this.drawerReportImg = drawerReportImg;
    this.drawerServiceDelayImg = drawerServiceDelayImg;
    this.drawerSupportImg = drawerSupportImg;
    this.drawerTextBackOffice = drawerTextBackOffice;
    this.drawerTextManageDelivery = drawerTextManageDelivery;
    this.drawerTextMenuManager = drawerTextMenuManager;
    this.drawerTextOpenClose = drawerTextOpenClose;
    this.drawerTextReports = drawerTextReports;
    this.drawerTextServiceDelay = drawerTextServiceDelay;
    this.drawerTextSupport = drawerTextSupport;
    this.drawerTextUpdate = drawerTextUpdate;
    this.drawerUpdateImg = drawerUpdateImg;
    this.drawerVersion = drawerVersion;
    this.navView = navView;
  }

  /**
   * The return type is narrowed to DrawerLayout, so callers can use drawer methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching. With true, inflate would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    // Here parent only supplies layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout that lacks a required view has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * This works on any tree whose root is a DrawerLayout containing a view for each ID below. The
   * binding only keeps references to these views and does not change them.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup, so when a failed check breaks out of this block,
    // id still holds the ID that was not found. Reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      // Lookups run in the order shown and stop at the first missing view. If both content_frame
      // and nav_view are absent, the error names only content_frame.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_back_office_img;
      ImageView drawerBackOfficeImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerBackOfficeImg == null) {
        break missingId;
      }

      id = R.id.drawer_card_back_office;
      CardView drawerCardBackOffice = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardBackOffice == null) {
        break missingId;
      }

      id = R.id.drawer_card_manage_delivery;
      CardView drawerCardManageDelivery = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardManageDelivery == null) {
        break missingId;
      }

      id = R.id.drawer_card_menu_manager;
      CardView drawerCardMenuManager = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardMenuManager == null) {
        break missingId;
      }

      id = R.id.drawer_card_openclose;
      CardView drawerCardOpenclose = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardOpenclose == null) {
        break missingId;
      }

      id = R.id.drawer_card_reports;
      CardView drawerCardReports = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardReports == null) {
        break missingId;
      }

      id = R.id.drawer_card_service_delay;
      CardView drawerCardServiceDelay = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardServiceDelay == null) {
        break missingId;
      }

      id = R.id.drawer_card_support;
      CardView drawerCardSupport = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardSupport == null) {
        break missingId;
      }

      id = R.id.drawer_card_update;
      CardView drawerCardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (drawerCardUpdate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search covers the root's descendants
      // and not the root itself. A root that is not a DrawerLayout fails here with a
      // ClassCastException, before the remaining lookups and without the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_manage_delivery_img;
      ImageView drawerManageDeliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerManageDeliveryImg == null) {
        break missingId;
      }

      id = R.id.drawer_menu_manager_img;
      ImageView drawerMenuManagerImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuManagerImg == null) {
        break missingId;
      }

      id = R.id.drawer_open_close_img;
      ImageView drawerOpenCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerOpenCloseImg == null) {
        break missingId;
      }

      id = R.id.drawer_report_img;
      ImageView drawerReportImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerReportImg == null) {
        break missingId;
      }

      id = R.id.drawer_service_delay_img;
      ImageView drawerServiceDelayImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerServiceDelayImg == null) {
        break missingId;
      }

      id = R.id.drawer_support_img;
      ImageView drawerSupportImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerSupportImg == null) {
        break missingId;
      }

      id = R.id.drawer_text_back_office;
      TextView drawerTextBackOffice = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextBackOffice == null) {
        break missingId;
      }

      id = R.id.drawer_text_manage_delivery;
      TextView drawerTextManageDelivery = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextManageDelivery == null) {
        break missingId;
      }

      id = R.id.drawer_text_menu_manager;
      TextView drawerTextMenuManager = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextMenuManager == null) {
        break missingId;
      }

      id = R.id.drawer_text_open_close;
      TextView drawerTextOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextOpenClose == null) {
        break missingId;
      }

      id = R.id.drawer_text_reports;
      TextView drawerTextReports = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextReports == null) {
        break missingId;
      }

      id = R.id.drawer_text_service_delay;
      TextView drawerTextServiceDelay = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextServiceDelay == null) {
        break missingId;
      }

      id = R.id.drawer_text_support;
      TextView drawerTextSupport = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextSupport == null) {
        break missingId;
      }

      id = R.id.drawer_text_update;
      TextView drawerTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextUpdate == null) {
        break missingId;
      }

      id = R.id.drawer_update_img;
      ImageView drawerUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerUpdateImg == null) {
        break missingId;
      }

      id = R.id.drawer_version;
      TextView drawerVersion = ViewBindings.findChildViewById(rootView, id);
      if (drawerVersion == null) {
        break missingId;
      }

      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same object, so getRoot() and drawerLayout
      // always agree.
      return new ActivityBaseBinding((DrawerLayout) rootView, contentFrame, drawerBackOfficeImg,
          drawerCardBackOffice, drawerCardManageDelivery, drawerCardMenuManager,
          drawerCardOpenclose, drawerCardReports, drawerCardServiceDelay, drawerCardSupport,
          drawerCardUpdate, drawerLayout, drawerManageDeliveryImg, drawerMenuManagerImg,
          drawerOpenCloseImg, drawerReportImg, drawerServiceDelayImg, drawerSupportImg,
          drawerTextBackOffice, drawerTextManageDelivery, drawerTextMenuManager, drawerTextOpenClose,
          drawerTextReports, drawerTextServiceDelay, drawerTextSupport, drawerTextUpdate,
          drawerUpdateImg, drawerVersion, navView);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry name, so the message
    // ends in id/nav_view when nav_view is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

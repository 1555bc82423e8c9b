/*
 * Holds typed references to the views of the toolbar layout, whose root is an appcompat Toolbar
 * containing back and menu buttons, an exit image, a logo, a title, a status text and a phone
 * text. Callers get an instance from inflate, which delegates to bind, or from bind on an existing
 * view. bind looks up each child by ID and stops at the first one that is missing, so a returned
 * binding always has every field non-null.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton menuIcon;

  /**
   * This is the same object as the root view. bind assigns it from the cast root rather than
   * searching the children, so it never refers to a nested Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhone;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull TextView checkStatus, @NonNull ImageView exitButton, @NonNull ImageView headerLogo,
      @NonNull TextView headerTitle, @NonNull ImageButton menuIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkStatus = checkStatus;
    this.exitButton = exitButton;
    this.headerLogo = headerLogo;
    this.headerTitle = headerTitle;
    this.menuIcon = menuIcon;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. Attaching is done below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in the order written. For example, if back_button exists but checkStatus
    // does not, id holds R.id.checkStatus when the break leaves the block, and the exception names
    // that resource.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkStatus;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageButton menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root itself is the toolbar, so there is no lookup or null check here and id is left
      // unchanged. A root of another type fails with ClassCastException instead of the
      // missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, backButton, checkStatus, exitButton, headerLogo,
          headerTitle, menuIcon, toolbar, tvPhone);
    }
    // This is reached only through a break. getResourceName turns the numeric ID held in id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

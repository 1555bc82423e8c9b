/*
 * Binds the sound-settings layout to typed fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind finds the title text, the title card and the recycler view
 * by ID under a RelativeLayout root, and stores the root itself as main. A missing ID ends binding
 * with an exception that names the first one absent.
 */
package com.taldedex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldedex.pos.R;

public final class ActivitySoundSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adminTitle;

  @NonNull
  public final CardView adminTitleCard;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind builds instances, after all three lookups succeed.
   */
  private ActivitySoundSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adminTitle, @NonNull CardView adminTitleCard,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adminTitle = adminTitle;
    this.adminTitleCard = adminTitleCard;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the binding wraps the layout's root; if requested, the root is added to
    // parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sound_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSettingsBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the missing-ID error below.
    int id;
    // id holds each ID before its lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.adminTitle;
      TextView adminTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminTitle == null) {
        break missingId;
      }

      id = R.id.adminTitleCard;
      CardView adminTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (adminTitleCard == null) {
        break missingId;
      }

      // Taken from the root by cast, since the child search does not test the root; any other root
      // type throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySoundSettingsBinding((RelativeLayout) rootView, adminTitle,
          adminTitleCard, main, recyclerView);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

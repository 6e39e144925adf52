/*
 * Binds the item_social_media layout to one icon view and one title view. inflate() builds the row
 * and delegates to bind(). bind() finds both views under the root or throws naming the missing
 * one.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

/**
 * Holds the icon and title of one contact channel in item_social_media.
 */
public final class ItemSocialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it below, and that requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Only reached when both views were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemSocialMediaBinding((ConstraintLayout) rootView, acivIcon, actvTitle);
    }
    // If the icon is missing, the title is never looked up, and the message names aciv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

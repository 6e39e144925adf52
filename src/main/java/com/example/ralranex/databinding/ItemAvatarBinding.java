/*
 * Wraps the item_avatar layout, giving callers the avatar image and the selection marker image as
 * fields of one object. inflate creates the views and hands them to bind, and bind can also wrap
 * an existing view, for example when a list reuses a row. The two lookups run in a fixed order, so
 * when both views are missing, the error names aciv_avatar.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  /**
   * Final like every field, so one instance stays tied to one inflated view tree; binding a new
   * tree needs a new call to bind.
   */
  @NonNull
  public final AppCompatImageView acivSelected;

  private ItemAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatImageView acivSelected) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.acivSelected = acivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters typed for that parent.
    // The root is added below only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_avatar;
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_selected;
      AppCompatImageView acivSelected = ViewBindings.findChildViewById(rootView, id);
      if (acivSelected == null) {
        break missingId;
      }

      return new ItemAvatarBinding((ConstraintLayout) rootView, acivAvatar, acivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

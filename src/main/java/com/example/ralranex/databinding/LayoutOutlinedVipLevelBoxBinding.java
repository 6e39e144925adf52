/*
 * Binds layout_outlined_vip_level_box, whose root is a MaterialCardView, to typed fields for an
 * icon, a level text view and an inner ConstraintLayout. The inflate methods produce the root and
 * pass it to bind, and bind can also be called directly on an inflated root. Children are looked
 * up by id in declared order, and the first one missing aborts binding with a
 * NullPointerException, so a constructed binding has no null fields.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutOutlinedVipLevelBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivVipIcon;

  @NonNull
  public final AppCompatTextView actvVipLevel;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds the same object as rootView, so mcvContainer and getRoot() return the same card.
   */
  @NonNull
  public final MaterialCardView mcvContainer;

  private LayoutOutlinedVipLevelBoxBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivVipIcon, @NonNull AppCompatTextView actvVipLevel,
      @NonNull ConstraintLayout clContainer, @NonNull MaterialCardView mcvContainer) {
    this.rootView = rootView;
    this.acivVipIcon = acivVipIcon;
    this.actvVipLevel = actvVipLevel;
    this.clContainer = clContainer;
    this.mcvContainer = mcvContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedVipLevelBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedVipLevelBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card itself; parent, when given, only
    // supplies layout params. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_outlined_vip_level_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlinedVipLevelBoxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_vip_icon;
      AppCompatImageView acivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivVipIcon == null) {
        break missingId;
      }

      id = R.id.actv_vip_level;
      AppCompatTextView actvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvVipLevel == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so it is taken by cast instead of a
      // lookup and can never be reported missing; a root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView mcvContainer = (MaterialCardView) rootView;

      return new LayoutOutlinedVipLevelBoxBinding((MaterialCardView) rootView, acivVipIcon,
          actvVipLevel, clContainer, mcvContainer);
    }
    // getResourceName returns the full form, such as "com.example.ralranex:id/cl_container", so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

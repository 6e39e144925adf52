/*
 * Binds the layout_wallet layout, a MaterialCardView root, to eleven typed fields. They cover
 * image and text views, a ConstraintLayout Barrier, a nested ConstraintLayout and two WalletOption
 * views. Either inflate overload inflates the layout and forwards to bind. bind resolves every
 * child by ID in field order and only then calls the private constructor, so a returned binding
 * has every field non-null. The binding holds just these final view references, and callers reach
 * the views through the public fields and getRoot.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.WalletOption;
import com.google.android.material.card.MaterialCardView;

public final class LayoutWalletBinding implements ViewBinding {
  /**
   * Root of the wallet layout, returned by getRoot typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivTriangleLeft;

  @NonNull
  public final AppCompatImageView acivTriangleRight;

  @NonNull
  public final AppCompatImageView acivVipIcon;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvValue;

  @NonNull
  public final AppCompatTextView actvVipLevel;

  /**
   * A Barrier is a View subclass, so it is looked up and required like any other child even though
   * it draws nothing.
   */
  @NonNull
  public final Barrier barrierUpperViewsBottom;

  /**
   * This nested container is itself a required child. Views placed inside it can still be found
   * from rootView, because each lookup searches the whole subtree under the root, not just its
   * direct children.
   */
  @NonNull
  public final ConstraintLayout clOptionsContainer;

  @NonNull
  public final MaterialCardView mcvVipLevel;

  /**
   * WalletOption fields are resolved by the same lookup as the platform views. The lookup's return
   * type is inferred from the variable, so a view with this ID that is not a WalletOption fails at
   * the assignment with ClassCastException.
   */
  @NonNull
  public final WalletOption woDeposit;

  @NonNull
  public final WalletOption woWithdraw;

  private LayoutWalletBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivTriangleLeft,
      @NonNull AppCompatImageView acivTriangleRight,
      @NonNull AppCompatImageView acivVipIcon, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvValue, @NonNull AppCompatTextView actvVipLevel,
      @NonNull Barrier barrierUpperViewsBottom, @NonNull ConstraintLayout clOptionsContainer,
      @NonNull MaterialCardView mcvVipLevel, @NonNull WalletOption woDeposit,
      @NonNull WalletOption woWithdraw) {
    this.rootView = rootView;
    this.acivTriangleLeft = acivTriangleLeft;
    this.acivTriangleRight = acivTriangleRight;
    this.acivVipIcon = acivVipIcon;
    this.actvName = actvName;
    this.actvValue = actvValue;
    this.actvVipLevel = actvVipLevel;
    this.barrierUpperViewsBottom = barrierUpperViewsBottom;
    this.clOptionsContainer = clOptionsContainer;
    this.mcvVipLevel = mcvVipLevel;
    this.woDeposit = woDeposit;
    this.woWithdraw = woWithdraw;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, which leaves the
   * root without container layout parameters.
   */
  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters from
    // parent without adding the view. Attaching happens in the next step only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Eleven lookups run in field order and the first null one ends the block. Example: if
    // mcv_vip_level and wo_withdraw are both absent, the exception names mcv_vip_level.
    missingId: {
      id = R.id.aciv_triangle_left;
      AppCompatImageView acivTriangleLeft = ViewBindings.findChildViewById(rootView, id);
      if (acivTriangleLeft == null) {
        break missingId;
      }

      id = R.id.aciv_triangle_right;
      AppCompatImageView acivTriangleRight = ViewBindings.findChildViewById(rootView, id);
      if (acivTriangleRight == null) {
        break missingId;
      }

      id = R.id.aciv_vip_icon;
      AppCompatImageView acivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivVipIcon == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_value;
      AppCompatTextView actvValue = ViewBindings.findChildViewById(rootView, id);
      if (actvValue == null) {
        break missingId;
      }

      id = R.id.actv_vip_level;
      AppCompatTextView actvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvVipLevel == null) {
        break missingId;
      }

      id = R.id.barrier_upper_views_bottom;
      Barrier barrierUpperViewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierUpperViewsBottom == null) {
        break missingId;
      }

      id = R.id.cl_options_container;
      ConstraintLayout clOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOptionsContainer == null) {
        break missingId;
      }

      id = R.id.mcv_vip_level;
      MaterialCardView mcvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (mcvVipLevel == null) {
        break missingId;
      }

      id = R.id.wo_deposit;
      WalletOption woDeposit = ViewBindings.findChildViewById(rootView, id);
      if (woDeposit == null) {
        break missingId;
      }

      id = R.id.wo_withdraw;
      WalletOption woWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (woWithdraw == null) {
        break missingId;
      }

      // Runs only when all eleven children exist. The cast requires the layout's root to be a
      // MaterialCardView.
      return new LayoutWalletBinding((MaterialCardView) rootView, acivTriangleLeft,
          acivTriangleRight, acivVipIcon, actvName, actvValue, actvVipLevel,
          barrierUpperViewsBottom, clOptionsContainer, mcvVipLevel, woDeposit, woWithdraw);
    }
    // getResourceName gives the package:id/name form, so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

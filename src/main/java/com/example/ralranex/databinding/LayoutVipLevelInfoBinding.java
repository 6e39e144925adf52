/*
 * Binds the layout_vip_level_info layout to thirteen typed fields: three image views, eight text
 * views and two MaterialCardView children under a ConstraintLayout root. Callers get an instance
 * from either inflate overload, which inflates the layout and forwards to bind, or by calling bind
 * on a view inflated elsewhere. bind looks up every child before anything is built, so a returned
 * binding never holds a null field. The object keeps only these final view references, so callers
 * share one binding per inflated view and read or change its views directly.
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

public final class LayoutVipLevelInfoBinding implements ViewBinding {
  /**
   * Root of this layout; getRoot hands it back typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCrown;

  @NonNull
  public final AppCompatImageView acivDiamond;

  @NonNull
  public final AppCompatImageView acivLaurelWreath;

  @NonNull
  public final AppCompatTextView actvCongratulations;

  @NonNull
  public final AppCompatTextView actvDepositNote;

  @NonNull
  public final AppCompatTextView actvDepositTitle;

  @NonNull
  public final AppCompatTextView actvDepositValue;

  @NonNull
  public final AppCompatTextView actvMaxLevelInfo;

  @NonNull
  public final AppCompatTextView actvTurnoverTitle;

  @NonNull
  public final AppCompatTextView actvTurnoverValue;

  @NonNull
  public final AppCompatTextView actvVipLevel;

  /**
   * Both card views are required like the rest; without either one, bind fails instead of leaving
   * the field null.
   */
  @NonNull
  public final MaterialCardView mcvBottom;

  @NonNull
  public final MaterialCardView mcvTop;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; the arguments
   * follow the same alphabetical order as the fields.
   */
  private LayoutVipLevelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCrown, @NonNull AppCompatImageView acivDiamond,
      @NonNull AppCompatImageView acivLaurelWreath,
      @NonNull AppCompatTextView actvCongratulations,
      @NonNull AppCompatTextView actvDepositNote, @NonNull AppCompatTextView actvDepositTitle,
      @NonNull AppCompatTextView actvDepositValue,
      @NonNull AppCompatTextView actvMaxLevelInfo,
      @NonNull AppCompatTextView actvTurnoverTitle,
      @NonNull AppCompatTextView actvTurnoverValue, @NonNull AppCompatTextView actvVipLevel,
      @NonNull MaterialCardView mcvBottom, @NonNull MaterialCardView mcvTop) {
    this.rootView = rootView;
    this.acivCrown = acivCrown;
    this.acivDiamond = acivDiamond;
    this.acivLaurelWreath = acivLaurelWreath;
    this.actvCongratulations = actvCongratulations;
    this.actvDepositNote = actvDepositNote;
    this.actvDepositTitle = actvDepositTitle;
    this.actvDepositValue = actvDepositValue;
    this.actvMaxLevelInfo = actvMaxLevelInfo;
    this.actvTurnoverTitle = actvTurnoverTitle;
    this.actvTurnoverValue = actvTurnoverValue;
    this.actvVipLevel = actvVipLevel;
    this.mcvBottom = mcvBottom;
    this.mcvTop = mcvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no layout parameters
   * from a container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutVipLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control. The inflater then returns the layout's own root, and that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_vip_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, so the root's own ID is not checked. Lookups run in
   * field order and stop at the first miss. Example: if both aciv_diamond and mcv_bottom are
   * absent, the exception names aciv_diamond, and mcv_bottom is never searched for.
   */
  @NonNull
  public static LayoutVipLevelInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aciv_crown;
      AppCompatImageView acivCrown = ViewBindings.findChildViewById(rootView, id);
      if (acivCrown == null) {
        break missingId;
      }

      id = R.id.aciv_diamond;
      AppCompatImageView acivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (acivDiamond == null) {
        break missingId;
      }

      id = R.id.aciv_laurel_wreath;
      AppCompatImageView acivLaurelWreath = ViewBindings.findChildViewById(rootView, id);
      if (acivLaurelWreath == null) {
        break missingId;
      }

      id = R.id.actv_congratulations;
      AppCompatTextView actvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (actvCongratulations == null) {
        break missingId;
      }

      id = R.id.actv_deposit_note;
      AppCompatTextView actvDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositNote == null) {
        break missingId;
      }

      id = R.id.actv_deposit_title;
      AppCompatTextView actvDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositTitle == null) {
        break missingId;
      }

      id = R.id.actv_deposit_value;
      AppCompatTextView actvDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositValue == null) {
        break missingId;
      }

      id = R.id.actv_max_level_info;
      AppCompatTextView actvMaxLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvMaxLevelInfo == null) {
        break missingId;
      }

      id = R.id.actv_turnover_title;
      AppCompatTextView actvTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.actv_turnover_value;
      AppCompatTextView actvTurnoverValue = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverValue == null) {
        break missingId;
      }

      id = R.id.actv_vip_level;
      AppCompatTextView actvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvVipLevel == null) {
        break missingId;
      }

      id = R.id.mcv_bottom;
      MaterialCardView mcvBottom = ViewBindings.findChildViewById(rootView, id);
      if (mcvBottom == null) {
        break missingId;
      }

      id = R.id.mcv_top;
      MaterialCardView mcvTop = ViewBindings.findChildViewById(rootView, id);
      if (mcvTop == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutVipLevelInfoBinding((ConstraintLayout) rootView, acivCrown, acivDiamond,
          acivLaurelWreath, actvCongratulations, actvDepositNote, actvDepositTitle,
          actvDepositValue, actvMaxLevelInfo, actvTurnoverTitle, actvTurnoverValue, actvVipLevel,
          mcvBottom, mcvTop);
    }
    // Uses id as it was when the block was left, which is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

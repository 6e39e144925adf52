/*
 * Binds the item_commission_referrer layout, rooted at a MaterialCardView, to seven required
 * descendants: a trophy image, three text views, a Barrier, a Guideline and an inner
 * MaterialCardView. inflate creates the tree and passes its root to bind. bind walks the IDs in
 * field order and stops at the first one not found; otherwise it hands everything to the private
 * constructor. The layout helpers are kept as fields like the visible views, so the layout must
 * declare them under these IDs for binding to succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCommissionReferrerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivTrophy;

  @NonNull
  public final AppCompatTextView actvRankNumber;

  @NonNull
  public final AppCompatTextView actvReferrerAccount;

  @NonNull
  public final AppCompatTextView actvReferrerCommission;

  @NonNull
  public final Barrier barrierTrophyEnd;

  /**
   * The Guideline lookup uses the same generic cast as the others, so a different view class under
   * guideline_horizontal_center throws ClassCastException.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  /**
   * Inner card below the root; it and rootView are separate MaterialCardView instances.
   */
  @NonNull
  public final MaterialCardView mcvRankNumber;

  private ItemCommissionReferrerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivTrophy, @NonNull AppCompatTextView actvRankNumber,
      @NonNull AppCompatTextView actvReferrerAccount,
      @NonNull AppCompatTextView actvReferrerCommission, @NonNull Barrier barrierTrophyEnd,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull MaterialCardView mcvRankNumber) {
    this.rootView = rootView;
    this.acivTrophy = acivTrophy;
    this.actvRankNumber = actvRankNumber;
    this.actvReferrerAccount = actvReferrerAccount;
    this.actvReferrerCommission = actvReferrerCommission;
    this.barrierTrophyEnd = barrierTrophyEnd;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.mcvRankNumber = mcvRankNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the card without parent-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, which bind casts; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_commission_referrer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionReferrerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.aciv_trophy;
      AppCompatImageView acivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (acivTrophy == null) {
        break missingId;
      }

      id = R.id.actv_rank_number;
      AppCompatTextView actvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (actvRankNumber == null) {
        break missingId;
      }

      id = R.id.actv_referrer_account;
      AppCompatTextView actvReferrerAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvReferrerAccount == null) {
        break missingId;
      }

      id = R.id.actv_referrer_commission;
      AppCompatTextView actvReferrerCommission = ViewBindings.findChildViewById(rootView, id);
      if (actvReferrerCommission == null) {
        break missingId;
      }

      id = R.id.barrier_trophy_end;
      Barrier barrierTrophyEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTrophyEnd == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.mcv_rank_number;
      MaterialCardView mcvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (mcvRankNumber == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a MaterialCardView; any other root class throws
      // ClassCastException even when all children were found.
      return new ItemCommissionReferrerBinding((MaterialCardView) rootView, acivTrophy,
          actvRankNumber, actvReferrerAccount, actvReferrerCommission, barrierTrophyEnd,
          guidelineHorizontalCenter, mcvRankNumber);
    }
    // Only reached through break, so id names the failed lookup; a missing mcv_rank_number gives a
    // message ending in id/mcv_rank_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

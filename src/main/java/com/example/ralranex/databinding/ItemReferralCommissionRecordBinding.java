/*
 * Binds the item_referral_commission_record layout to typed fields for one commission row.
 * inflate() creates the view tree and delegates to bind(). bind() resolves six text views and the
 * status MaterialCardView beneath the root, returning a holder or throwing with the first missing
 * view's name. Adapters fill the public fields and show getRoot(). The fields are final, so a
 * binding always refers to the single view tree it was made from.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of item_referral_commission_record: the game type, statistical method,
 * total amount, settlement time and commission of one record, and its status badge.
 */
public final class ItemReferralCommissionRecordBinding implements ViewBinding {
  /**
   * Row root handed out by getRoot(); bind() casts the given view to ConstraintLayout, so other
   * root types are rejected.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvGameType;

  @NonNull
  public final AppCompatTextView actvRecordStatus;

  @NonNull
  public final AppCompatTextView actvReferrerCommission;

  @NonNull
  public final AppCompatTextView actvSettlementTime;

  @NonNull
  public final AppCompatTextView actvStatisticalMethod;

  @NonNull
  public final AppCompatTextView actvTotalAmount;

  @NonNull
  public final MaterialCardView mcvRecordStatus;

  private ItemReferralCommissionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvGameType, @NonNull AppCompatTextView actvRecordStatus,
      @NonNull AppCompatTextView actvReferrerCommission,
      @NonNull AppCompatTextView actvSettlementTime,
      @NonNull AppCompatTextView actvStatisticalMethod, @NonNull AppCompatTextView actvTotalAmount,
      @NonNull MaterialCardView mcvRecordStatus) {
    this.rootView = rootView;
    this.actvGameType = actvGameType;
    this.actvRecordStatus = actvRecordStatus;
    this.actvReferrerCommission = actvReferrerCommission;
    this.actvSettlementTime = actvSettlementTime;
    this.actvStatisticalMethod = actvStatisticalMethod;
    this.actvTotalAmount = actvTotalAmount;
    this.mcvRecordStatus = mcvRecordStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot take layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, only by the addView below. A non-null
    // parent still supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_commission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralCommissionRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, which decides which view is named when several are
      // missing.
      id = R.id.actv_game_type;
      AppCompatTextView actvGameType = ViewBindings.findChildViewById(rootView, id);
      if (actvGameType == null) {
        break missingId;
      }

      id = R.id.actv_record_status;
      AppCompatTextView actvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvRecordStatus == null) {
        break missingId;
      }

      id = R.id.actv_referrer_commission;
      AppCompatTextView actvReferrerCommission = ViewBindings.findChildViewById(rootView, id);
      if (actvReferrerCommission == null) {
        break missingId;
      }

      id = R.id.actv_settlement_time;
      AppCompatTextView actvSettlementTime = ViewBindings.findChildViewById(rootView, id);
      if (actvSettlementTime == null) {
        break missingId;
      }

      id = R.id.actv_statistical_method;
      AppCompatTextView actvStatisticalMethod = ViewBindings.findChildViewById(rootView, id);
      if (actvStatisticalMethod == null) {
        break missingId;
      }

      id = R.id.actv_total_amount;
      AppCompatTextView actvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalAmount == null) {
        break missingId;
      }

      // The card wrapping the status text is checked last. A layout missing only the card fails
      // after all six text views were found.
      id = R.id.mcv_record_status;
      MaterialCardView mcvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcvRecordStatus == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemReferralCommissionRecordBinding((ConstraintLayout) rootView, actvGameType,
          actvRecordStatus, actvReferrerCommission, actvSettlementTime, actvStatisticalMethod,
          actvTotalAmount, mcvRecordStatus);
    }
    // id names the failed lookup. For example, with no actv_total_amount, the first five succeed,
    // and the exception message carries "Missing required view with ID: " plus that entry's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_referral_bonus_record layout to typed fields for one referral bonus row.
 * inflate() builds the view tree and passes its root to bind(). bind() finds five text views and
 * one MaterialCardView below that root, then builds the holder, or throws with the name of the
 * first missing view. Callers fill the public fields and add getRoot() to a container. The
 * references are final, so each binding belongs to exactly one inflated row.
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
 * Holds the views of item_referral_bonus_record: the referred account, its status,
 * registration date and bonus, and the status badge (mcvRecordStatus around actvRecordStatus).
 */
public final class ItemReferralBonusRecordBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot(); bind() requires the view it receives to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAccount;

  @NonNull
  public final AppCompatTextView actvAccountStatus;

  @NonNull
  public final AppCompatTextView actvRecordStatus;

  @NonNull
  public final AppCompatTextView actvReferrerBonus;

  @NonNull
  public final AppCompatTextView actvRegisteredDate;

  @NonNull
  public final MaterialCardView mcvRecordStatus;

  private ItemReferralBonusRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAccount, @NonNull AppCompatTextView actvAccountStatus,
      @NonNull AppCompatTextView actvRecordStatus, @NonNull AppCompatTextView actvReferrerBonus,
      @NonNull AppCompatTextView actvRegisteredDate, @NonNull MaterialCardView mcvRecordStatus) {
    this.rootView = rootView;
    this.actvAccount = actvAccount;
    this.actvAccountStatus = actvAccountStatus;
    this.actvRecordStatus = actvRecordStatus;
    this.actvReferrerBonus = actvReferrerBonus;
    this.actvRegisteredDate = actvRegisteredDate;
    this.mcvRecordStatus = mcvRecordStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBonusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container is available to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralBonusRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching while still letting a non-null parent shape
    // layout params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_bonus_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBonusRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actv_account;
      AppCompatTextView actvAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvAccount == null) {
        break missingId;
      }

      id = R.id.actv_account_status;
      AppCompatTextView actvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvAccountStatus == null) {
        break missingId;
      }

      id = R.id.actv_record_status;
      AppCompatTextView actvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvRecordStatus == null) {
        break missingId;
      }

      id = R.id.actv_referrer_bonus;
      AppCompatTextView actvReferrerBonus = ViewBindings.findChildViewById(rootView, id);
      if (actvReferrerBonus == null) {
        break missingId;
      }

      id = R.id.actv_registered_date;
      AppCompatTextView actvRegisteredDate = ViewBindings.findChildViewById(rootView, id);
      if (actvRegisteredDate == null) {
        break missingId;
      }

      // The badge card is looked up after the text inside it, so a layout missing both reports
      // actv_record_status first.
      id = R.id.mcv_record_status;
      MaterialCardView mcvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcvRecordStatus == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views; a root of any other type than
      // ConstraintLayout fails here with ClassCastException.
      return new ItemReferralBonusRecordBinding((ConstraintLayout) rootView, actvAccount,
          actvAccountStatus, actvRecordStatus, actvReferrerBonus, actvRegisteredDate,
          mcvRecordStatus);
    }
    // id still holds the lookup that broke out of the block. For example, if actv_registered_date
    // is absent, the earlier four were found, and the message ends with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bank_card layout, whose root is a MaterialCardView, so callers get its icons,
 * labels, barriers and switch as final typed fields. The inflate overloads inflate the layout and
 * pass the root to bind, and bind may also be called directly on an existing view. bind runs
 * fifteen child lookups in a fixed order and builds the holder only when all of them succeed. The
 * root itself is stored twice, as rootView and as mcvContainer, without a lookup.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBankCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mcvContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivBankIcon;

  @NonNull
  public final AppCompatImageView acivCardTypeIcon;

  @NonNull
  public final AppCompatImageView acivCheck;

  @NonNull
  public final AppCompatImageView acivCheckBg;

  @NonNull
  public final AppCompatImageView acivLocationIcon;

  @NonNull
  public final AppCompatImageView acivTrashIcon;

  @NonNull
  public final AppCompatTextView actvAccountName;

  @NonNull
  public final AppCompatTextView actvBankLocation;

  @NonNull
  public final AppCompatTextView actvBankName;

  @NonNull
  public final AppCompatTextView actvCardNumber;

  @NonNull
  public final AppCompatTextView actvDefault;

  @NonNull
  public final Barrier barrierBankLocationBottom;

  @NonNull
  public final Barrier barrierBankNameBottom;

  @NonNull
  public final Barrier barrierDefaultStart;

  /**
   * Not a child: bind fills this from the root, so it is the same view as getRoot(), and a
   * listener or style set on either one affects the same card.
   */
  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final SwitchCompat scDefault;

  /**
   * Takes seventeen views in the same order as the fields; bind passes the root twice, once as
   * rootView and once as mcvContainer.
   */
  private ItemBankCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivBankIcon, @NonNull AppCompatImageView acivCardTypeIcon,
      @NonNull AppCompatImageView acivCheck, @NonNull AppCompatImageView acivCheckBg,
      @NonNull AppCompatImageView acivLocationIcon, @NonNull AppCompatImageView acivTrashIcon,
      @NonNull AppCompatTextView actvAccountName, @NonNull AppCompatTextView actvBankLocation,
      @NonNull AppCompatTextView actvBankName, @NonNull AppCompatTextView actvCardNumber,
      @NonNull AppCompatTextView actvDefault, @NonNull Barrier barrierBankLocationBottom,
      @NonNull Barrier barrierBankNameBottom, @NonNull Barrier barrierDefaultStart,
      @NonNull MaterialCardView mcvContainer, @NonNull SwitchCompat scDefault) {
    this.rootView = rootView;
    this.acivBankIcon = acivBankIcon;
    this.acivCardTypeIcon = acivCardTypeIcon;
    this.acivCheck = acivCheck;
    this.acivCheckBg = acivCheckBg;
    this.acivLocationIcon = acivLocationIcon;
    this.acivTrashIcon = acivTrashIcon;
    this.actvAccountName = actvAccountName;
    this.actvBankLocation = actvBankLocation;
    this.actvBankName = actvBankName;
    this.actvCardNumber = actvCardNumber;
    this.actvDefault = actvDefault;
    this.barrierBankLocationBottom = barrierBankLocationBottom;
    this.barrierBankNameBottom = barrierBankNameBottom;
    this.barrierDefaultStart = barrierDefaultStart;
    this.mcvContainer = mcvContainer;
    this.scDefault = scDefault;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // MaterialCardView itself and bind can cast it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the order of the IDs below. When several views are missing, the first one
      // in this sequence is reported, for example aciv_bank_icon before actv_default.
      id = R.id.aciv_bank_icon;
      AppCompatImageView acivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivBankIcon == null) {
        break missingId;
      }

      id = R.id.aciv_card_type_icon;
      AppCompatImageView acivCardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.aciv_check;
      AppCompatImageView acivCheck = ViewBindings.findChildViewById(rootView, id);
      if (acivCheck == null) {
        break missingId;
      }

      id = R.id.aciv_check_bg;
      AppCompatImageView acivCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckBg == null) {
        break missingId;
      }

      id = R.id.aciv_location_icon;
      AppCompatImageView acivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivLocationIcon == null) {
        break missingId;
      }

      id = R.id.aciv_trash_icon;
      AppCompatImageView acivTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivTrashIcon == null) {
        break missingId;
      }

      id = R.id.actv_account_name;
      AppCompatTextView actvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (actvAccountName == null) {
        break missingId;
      }

      id = R.id.actv_bank_location;
      AppCompatTextView actvBankLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvBankLocation == null) {
        break missingId;
      }

      id = R.id.actv_bank_name;
      AppCompatTextView actvBankName = ViewBindings.findChildViewById(rootView, id);
      if (actvBankName == null) {
        break missingId;
      }

      id = R.id.actv_card_number;
      AppCompatTextView actvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (actvCardNumber == null) {
        break missingId;
      }

      id = R.id.actv_default;
      AppCompatTextView actvDefault = ViewBindings.findChildViewById(rootView, id);
      if (actvDefault == null) {
        break missingId;
      }

      // Barriers are looked up and required like ordinary views; removing one from the layout
      // makes bind throw.
      id = R.id.barrier_bank_location_bottom;
      Barrier barrierBankLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBankLocationBottom == null) {
        break missingId;
      }

      id = R.id.barrier_bank_name_bottom;
      Barrier barrierBankNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBankNameBottom == null) {
        break missingId;
      }

      id = R.id.barrier_default_start;
      Barrier barrierDefaultStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierDefaultStart == null) {
        break missingId;
      }

      // The card container is the root view itself, and findChildViewById searches only below the
      // root. So the root is cast rather than looked up, and it can never be the missing ID.
      MaterialCardView mcvContainer = (MaterialCardView) rootView;

      id = R.id.sc_default;
      // The generic result is cast to SwitchCompat at this assignment, so a different view type
      // under sc_default throws ClassCastException instead of the missing-view error.
      SwitchCompat scDefault = ViewBindings.findChildViewById(rootView, id);
      if (scDefault == null) {
        break missingId;
      }

      // Casts rootView again; a root that is not a MaterialCardView would already have failed at
      // the mcvContainer cast above.
      return new ItemBankCardBinding((MaterialCardView) rootView, acivBankIcon, acivCardTypeIcon,
          acivCheck, acivCheckBg, acivLocationIcon, acivTrashIcon, actvAccountName, actvBankLocation,
          actvBankName, actvCardNumber, actvDefault, barrierBankLocationBottom,
          barrierBankNameBottom, barrierDefaultStart, mcvContainer, scDefault);
    }
    // id was last set by the lookup that failed, so the message names that view, for example
    // com.example.ralranex:id/sc_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 12 child views of the layout_expandable_wallet layout, whose root is a
 * MaterialCardView. The inflate overloads inflate the layout and pass its root to bind; bind can
 * also be called directly on a view tree that was already inflated. bind resolves every child by
 * id, builds the binding only when all of them are found, and otherwise throws, naming the first
 * missing id. Once built, the binding exposes final references and does nothing more.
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
import com.example.ralranex.component.ExpandableWalletInfo;
import com.google.android.material.card.MaterialCardView;

public final class LayoutExpandableWalletBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView rather than a ConstraintLayout, so bind casts the given view to
   * that type and getRoot returns it narrowed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatImageView acivCurrencyFlag;

  @NonNull
  public final AppCompatTextView actvBalanceTitle;

  @NonNull
  public final AppCompatTextView actvBalanceValue;

  @NonNull
  public final AppCompatTextView actvCurrencyUnit;

  @NonNull
  public final Barrier barrierWalletInfoBottom;

  /**
   * clContent and clHeader are nested ConstraintLayouts found by id inside the card; they are
   * separate from the root, and each must carry its own id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * ExpandableWalletInfo is a project component; bind checks only that a view of this class exists
   * at the id.
   */
  @NonNull
  public final ExpandableWalletInfo ewiTurnoverRequired;

  @NonNull
  public final ExpandableWalletInfo ewiWithdrawalBalance;

  /**
   * The dividers are typed as plain View, so a view of any class at these ids passes the lookup.
   */
  @NonNull
  public final View vHorizontalDivider;

  @NonNull
  public final View vVerticalDivider;

  private LayoutExpandableWalletBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatImageView acivCurrencyFlag,
      @NonNull AppCompatTextView actvBalanceTitle, @NonNull AppCompatTextView actvBalanceValue,
      @NonNull AppCompatTextView actvCurrencyUnit, @NonNull Barrier barrierWalletInfoBottom,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clHeader,
      @NonNull ExpandableWalletInfo ewiTurnoverRequired,
      @NonNull ExpandableWalletInfo ewiWithdrawalBalance, @NonNull View vHorizontalDivider,
      @NonNull View vVerticalDivider) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acivCurrencyFlag = acivCurrencyFlag;
    this.actvBalanceTitle = actvBalanceTitle;
    this.actvBalanceValue = actvBalanceValue;
    this.actvCurrencyUnit = actvCurrencyUnit;
    this.barrierWalletInfoBottom = barrierWalletInfoBottom;
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.ewiTurnoverRequired = ewiTurnoverRequired;
    this.ewiWithdrawalBalance = ewiWithdrawalBalance;
    this.vHorizontalDivider = vHorizontalDivider;
    this.vVerticalDivider = vVerticalDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params from the root's
    // layout_ attributes while inflate still returns the card itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_expandable_wallet, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name; rootView must be a MaterialCardView, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutExpandableWalletBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if both aciv_arrow and v_vertical_divider are missing, the block breaks here at
      // aciv_arrow, so only that id appears in the exception.
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.aciv_currency_flag;
      AppCompatImageView acivCurrencyFlag = ViewBindings.findChildViewById(rootView, id);
      if (acivCurrencyFlag == null) {
        break missingId;
      }

      id = R.id.actv_balance_title;
      AppCompatTextView actvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.actv_balance_value;
      AppCompatTextView actvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (actvBalanceValue == null) {
        break missingId;
      }

      id = R.id.actv_currency_unit;
      AppCompatTextView actvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.barrier_wallet_info_bottom;
      Barrier barrierWalletInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierWalletInfoBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ewi_turnover_required;
      ExpandableWalletInfo ewiTurnoverRequired = ViewBindings.findChildViewById(rootView, id);
      if (ewiTurnoverRequired == null) {
        break missingId;
      }

      id = R.id.ewi_withdrawal_balance;
      ExpandableWalletInfo ewiWithdrawalBalance = ViewBindings.findChildViewById(rootView, id);
      if (ewiWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.v_horizontal_divider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.v_vertical_divider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      // All 12 locals have passed their null checks by this point, so the binding is never built
      // with a missing view.
      return new LayoutExpandableWalletBinding((MaterialCardView) rootView, acivArrow,
          acivCurrencyFlag, actvBalanceTitle, actvBalanceValue, actvCurrencyUnit,
          barrierWalletInfoBottom, clContent, clHeader, ewiTurnoverRequired, ewiWithdrawalBalance,
          vHorizontalDivider, vVerticalDivider);
    }
    // getResourceName turns the failing integer id into its readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated transaction-record row, holding its root ConstraintLayout and eleven child
 * views as final fields so callers can reach them without repeated lookups. Both inflate overloads
 * pass their result to bind. bind looks up each child by resource ID in a fixed order and calls
 * the private constructor only once every lookup has returned a view. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming it, so a binding object never
 * exists with a null field.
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
 * 交易记录item
 */
public final class ItemTransactionRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind passes only non-null
   * lookups, so callers can use these views without null checks.
   */
  @NonNull
  public final AppCompatTextView actvCryptoAmount;

  @NonNull
  public final AppCompatTextView actvDateTime;

  @NonNull
  public final AppCompatTextView actvExchangeRate;

  @NonNull
  public final AppCompatTextView actvTaxId;

  @NonNull
  public final AppCompatTextView actvTaxIdTitle;

  @NonNull
  public final AppCompatTextView actvTransactionAmount;

  @NonNull
  public final AppCompatTextView actvTransactionFee;

  @NonNull
  public final AppCompatTextView actvTransactionRemark;

  @NonNull
  public final AppCompatTextView actvTransactionStatus;

  @NonNull
  public final AppCompatTextView actvTransactionType;

  @NonNull
  public final MaterialCardView mcvHeader;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * was found.
   */
  private ItemTransactionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvCryptoAmount, @NonNull AppCompatTextView actvDateTime,
      @NonNull AppCompatTextView actvExchangeRate, @NonNull AppCompatTextView actvTaxId,
      @NonNull AppCompatTextView actvTaxIdTitle,
      @NonNull AppCompatTextView actvTransactionAmount,
      @NonNull AppCompatTextView actvTransactionFee,
      @NonNull AppCompatTextView actvTransactionRemark,
      @NonNull AppCompatTextView actvTransactionStatus,
      @NonNull AppCompatTextView actvTransactionType, @NonNull MaterialCardView mcvHeader) {
    this.rootView = rootView;
    this.actvCryptoAmount = actvCryptoAmount;
    this.actvDateTime = actvDateTime;
    this.actvExchangeRate = actvExchangeRate;
    this.actvTaxId = actvTaxId;
    this.actvTaxIdTitle = actvTaxIdTitle;
    this.actvTransactionAmount = actvTransactionAmount;
    this.actvTransactionFee = actvTransactionFee;
    this.actvTransactionRemark = actvTransactionRemark;
    this.actvTransactionStatus = actvTransactionStatus;
    this.actvTransactionType = actvTransactionType;
    this.mcvHeader = mcvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that match the parent's type without adding the view yet; the view is then added by hand
    // below.
    View root = inflater.inflate(R.layout.item_transaction_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID of the view that
    // was not found, and the message below turns that ID into a name.
    int id;
    // Each lookup leaves the labeled block on the first null and skips the rest. For example, if
    // actv_date_time is absent, id stays R.id.actv_date_time and the nine later views are never
    // looked up.
    missingId: {
      id = R.id.actv_crypto_amount;
      AppCompatTextView actvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoAmount == null) {
        break missingId;
      }

      id = R.id.actv_date_time;
      AppCompatTextView actvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvDateTime == null) {
        break missingId;
      }

      id = R.id.actv_exchange_rate;
      AppCompatTextView actvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (actvExchangeRate == null) {
        break missingId;
      }

      id = R.id.actv_tax_id;
      AppCompatTextView actvTaxId = ViewBindings.findChildViewById(rootView, id);
      if (actvTaxId == null) {
        break missingId;
      }

      id = R.id.actv_tax_id_title;
      AppCompatTextView actvTaxIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTaxIdTitle == null) {
        break missingId;
      }

      id = R.id.actv_transaction_amount;
      AppCompatTextView actvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.actv_transaction_fee;
      AppCompatTextView actvTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (actvTransactionFee == null) {
        break missingId;
      }

      id = R.id.actv_transaction_remark;
      AppCompatTextView actvTransactionRemark = ViewBindings.findChildViewById(rootView, id);
      if (actvTransactionRemark == null) {
        break missingId;
      }

      id = R.id.actv_transaction_status;
      AppCompatTextView actvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.actv_transaction_type;
      AppCompatTextView actvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (actvTransactionType == null) {
        break missingId;
      }

      id = R.id.mcv_header;
      MaterialCardView mcvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemTransactionRecordBinding((ConstraintLayout) rootView, actvCryptoAmount,
          actvDateTime, actvExchangeRate, actvTaxId, actvTaxIdTitle, actvTransactionAmount,
          actvTransactionFee, actvTransactionRemark, actvTransactionStatus, actvTransactionType,
          mcvHeader);
    }
    // Turns the numeric ID into a readable name such as "com.example.ralranex:id/actv_tax_id" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

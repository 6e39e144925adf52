/*
 * Binds the item_bet_record layout, a ConstraintLayout root that holds nine text views and a
 * MaterialCardView header, and hands them to callers as final fields. Both inflate overloads
 * inflate the layout and return the result of bind, and bind also serves views inflated elsewhere.
 * bind walks ten lookups in a fixed order, leaves id at the first one that fails, and then throws
 * a NullPointerException naming it, so a holder with a null field is never produced.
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

public final class ItemBetRecordBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast to add it to a
   * list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvBetAmount;

  @NonNull
  public final AppCompatTextView actvBetId;

  @NonNull
  public final AppCompatTextView actvBetJackpot;

  @NonNull
  public final AppCompatTextView actvBetLoss;

  @NonNull
  public final AppCompatTextView actvBetPayout;

  @NonNull
  public final AppCompatTextView actvBetSettleTime;

  @NonNull
  public final AppCompatTextView actvBetTransactionTime;

  @NonNull
  public final AppCompatTextView actvBetWin;

  @NonNull
  public final AppCompatTextView actvVendorChannel;

  /**
   * A MaterialCardView found among the root's descendants, unlike the bank card item, where the
   * card is the root itself.
   */
  @NonNull
  public final MaterialCardView mcvHeader;

  /**
   * The arguments arrive in the order bind looked them up and are stored unchanged.
   */
  private ItemBetRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvBetAmount, @NonNull AppCompatTextView actvBetId,
      @NonNull AppCompatTextView actvBetJackpot, @NonNull AppCompatTextView actvBetLoss,
      @NonNull AppCompatTextView actvBetPayout, @NonNull AppCompatTextView actvBetSettleTime,
      @NonNull AppCompatTextView actvBetTransactionTime, @NonNull AppCompatTextView actvBetWin,
      @NonNull AppCompatTextView actvVendorChannel, @NonNull MaterialCardView mcvHeader) {
    this.rootView = rootView;
    this.actvBetAmount = actvBetAmount;
    this.actvBetId = actvBetId;
    this.actvBetJackpot = actvBetJackpot;
    this.actvBetLoss = actvBetLoss;
    this.actvBetPayout = actvBetPayout;
    this.actvBetSettleTime = actvBetSettleTime;
    this.actvBetTransactionTime = actvBetTransactionTime;
    this.actvBetWin = actvBetWin;
    this.actvVendorChannel = actvVendorChannel;
    this.mcvHeader = mcvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-based layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Inflating with attachToRoot
    // true would return the parent instead of the layout root, so attaching is done by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break, id names the view that was not
      // found. For example, if actv_bet_jackpot is absent, the two earlier lookups succeed and the
      // message names actv_bet_jackpot.
      id = R.id.actv_bet_amount;
      AppCompatTextView actvBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvBetAmount == null) {
        break missingId;
      }

      id = R.id.actv_bet_id;
      AppCompatTextView actvBetId = ViewBindings.findChildViewById(rootView, id);
      if (actvBetId == null) {
        break missingId;
      }

      id = R.id.actv_bet_jackpot;
      AppCompatTextView actvBetJackpot = ViewBindings.findChildViewById(rootView, id);
      if (actvBetJackpot == null) {
        break missingId;
      }

      id = R.id.actv_bet_loss;
      AppCompatTextView actvBetLoss = ViewBindings.findChildViewById(rootView, id);
      if (actvBetLoss == null) {
        break missingId;
      }

      id = R.id.actv_bet_payout;
      AppCompatTextView actvBetPayout = ViewBindings.findChildViewById(rootView, id);
      if (actvBetPayout == null) {
        break missingId;
      }

      id = R.id.actv_bet_settle_time;
      AppCompatTextView actvBetSettleTime = ViewBindings.findChildViewById(rootView, id);
      if (actvBetSettleTime == null) {
        break missingId;
      }

      id = R.id.actv_bet_transaction_time;
      AppCompatTextView actvBetTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (actvBetTransactionTime == null) {
        break missingId;
      }

      id = R.id.actv_bet_win;
      AppCompatTextView actvBetWin = ViewBindings.findChildViewById(rootView, id);
      if (actvBetWin == null) {
        break missingId;
      }

      id = R.id.actv_vendor_channel;
      AppCompatTextView actvVendorChannel = ViewBindings.findChildViewById(rootView, id);
      if (actvVendorChannel == null) {
        break missingId;
      }

      id = R.id.mcv_header;
      // findChildViewById returns a generic type, so if the mcv_header view is not a
      // MaterialCardView, this assignment throws ClassCastException.
      MaterialCardView mcvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvHeader == null) {
        break missingId;
      }

      return new ItemBetRecordBinding((ConstraintLayout) rootView, actvBetAmount, actvBetId,
          actvBetJackpot, actvBetLoss, actvBetPayout, actvBetSettleTime, actvBetTransactionTime,
          actvBetWin, actvVendorChannel, mcvHeader);
    }
    // Converts the numeric ID into its full resource name for the message, such as
    // com.example.ralranex:id/actv_bet_win.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen child views of the dialog_crypto_deposit layout: four image
 * views, nine text views and one TableLayout. The inflate overloads build the view tree and pass
 * it to bind. bind looks up every child by id, stops at the first one that is absent, and
 * otherwise builds the binding through the private constructor. The resulting object only holds
 * view references; it sets no text, images or listeners, so filling in the views is left to
 * whoever holds the binding.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

/**
 * Each public field holds the child under its snake_case id, for example acivQrCode under
 * R.id.aciv_qr_code and tlSomeInfo under R.id.tl_some_info.
 */
public final class DialogCryptoDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivDepositAddressCopy;

  @NonNull
  public final AppCompatImageView acivQrCode;

  @NonNull
  public final AppCompatImageView acivTimeIcon;

  /**
   * actvDepositAddress and acivDepositAddressCopy are separate views with their own ids; nothing
   * in this class connects them.
   */
  @NonNull
  public final AppCompatTextView actvDepositAddress;

  @NonNull
  public final AppCompatTextView actvDepositReceive;

  /**
   * Each title/value pair, such as actvDepositReceiveTitle and actvDepositReceive, is bound as two
   * independent views, and either one being absent fails the whole bind.
   */
  @NonNull
  public final AppCompatTextView actvDepositReceiveTitle;

  @NonNull
  public final AppCompatTextView actvDepositRequired;

  @NonNull
  public final AppCompatTextView actvDepositRequiredTitle;

  @NonNull
  public final AppCompatTextView actvExchangeRate;

  @NonNull
  public final AppCompatTextView actvHeaderTitle;

  @NonNull
  public final AppCompatTextView actvRealTimeExchangeRate;

  @NonNull
  public final AppCompatTextView actvTime;

  /**
   * tlSomeInfo is a plain android.widget.TableLayout; only the table itself is bound, and any rows
   * inside it are reached through it.
   */
  @NonNull
  public final TableLayout tlSomeInfo;

  /**
   * Nine parameters share the AppCompatTextView type, so their order must match the argument order
   * in bind exactly. Swapping two of them would still compile but would point fields at the wrong
   * text views.
   */
  private DialogCryptoDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivDepositAddressCopy,
      @NonNull AppCompatImageView acivQrCode, @NonNull AppCompatImageView acivTimeIcon,
      @NonNull AppCompatTextView actvDepositAddress, @NonNull AppCompatTextView actvDepositReceive,
      @NonNull AppCompatTextView actvDepositReceiveTitle,
      @NonNull AppCompatTextView actvDepositRequired,
      @NonNull AppCompatTextView actvDepositRequiredTitle,
      @NonNull AppCompatTextView actvExchangeRate, @NonNull AppCompatTextView actvHeaderTitle,
      @NonNull AppCompatTextView actvRealTimeExchangeRate, @NonNull AppCompatTextView actvTime,
      @NonNull TableLayout tlSomeInfo) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivDepositAddressCopy = acivDepositAddressCopy;
    this.acivQrCode = acivQrCode;
    this.acivTimeIcon = acivTimeIcon;
    this.actvDepositAddress = actvDepositAddress;
    this.actvDepositReceive = actvDepositReceive;
    this.actvDepositReceiveTitle = actvDepositReceiveTitle;
    this.actvDepositRequired = actvDepositRequired;
    this.actvDepositRequiredTitle = actvDepositRequiredTitle;
    this.actvExchangeRate = actvExchangeRate;
    this.actvHeaderTitle = actvHeaderTitle;
    this.actvRealTimeExchangeRate = actvRealTimeExchangeRate;
    this.actvTime = actvTime;
    this.tlSomeInfo = tlSomeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCryptoDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false gives layout params that suit that parent,
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_crypto_deposit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCryptoDepositBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_deposit_address_copy;
      AppCompatImageView acivDepositAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (acivDepositAddressCopy == null) {
        break missingId;
      }

      id = R.id.aciv_qr_code;
      AppCompatImageView acivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (acivQrCode == null) {
        break missingId;
      }

      id = R.id.aciv_time_icon;
      AppCompatImageView acivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivTimeIcon == null) {
        break missingId;
      }

      id = R.id.actv_deposit_address;
      AppCompatTextView actvDepositAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositAddress == null) {
        break missingId;
      }

      id = R.id.actv_deposit_receive;
      AppCompatTextView actvDepositReceive = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositReceive == null) {
        break missingId;
      }

      id = R.id.actv_deposit_receive_title;
      AppCompatTextView actvDepositReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositReceiveTitle == null) {
        break missingId;
      }

      id = R.id.actv_deposit_required;
      AppCompatTextView actvDepositRequired = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositRequired == null) {
        break missingId;
      }

      id = R.id.actv_deposit_required_title;
      AppCompatTextView actvDepositRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositRequiredTitle == null) {
        break missingId;
      }

      id = R.id.actv_exchange_rate;
      AppCompatTextView actvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (actvExchangeRate == null) {
        break missingId;
      }

      id = R.id.actv_header_title;
      AppCompatTextView actvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.actv_real_time_exchange_rate;
      AppCompatTextView actvRealTimeExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (actvRealTimeExchangeRate == null) {
        break missingId;
      }

      id = R.id.actv_time;
      AppCompatTextView actvTime = ViewBindings.findChildViewById(rootView, id);
      if (actvTime == null) {
        break missingId;
      }

      id = R.id.tl_some_info;
      TableLayout tlSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlSomeInfo == null) {
        break missingId;
      }

      // A cast that requires the root to be a ConstraintLayout; it runs only after all fourteen
      // lookups have succeeded.
      return new DialogCryptoDepositBinding((ConstraintLayout) rootView, acivClose,
          acivDepositAddressCopy, acivQrCode, acivTimeIcon, actvDepositAddress, actvDepositReceive,
          actvDepositReceiveTitle, actvDepositRequired, actvDepositRequiredTitle, actvExchangeRate,
          actvHeaderTitle, actvRealTimeExchangeRate, actvTime, tlSomeInfo);
    }
    // id names the lookup that broke out. The checks follow alphabetical id order, from aciv_close
    // to tl_some_info, so with actv_time and tl_some_info both missing only actv_time is reported,
    // in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

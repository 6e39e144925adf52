/*
 * Maps the view_registration_crypto layout to a binding with eight required child views plus its
 * ConstraintLayout root, including a Spinner and two TextInput components from the project.
 * inflate creates the tree, attaches it to parent only when asked, and passes it to bind. bind
 * looks up each child beneath the root and builds the binding only if none is missing; otherwise
 * it throws with the missing ID's name. No field changes after construction, and the static
 * methods keep no state between calls.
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
import com.example.ralranex.component.Spinner;
import com.example.ralranex.component.TextInput;

public final class ViewRegistrationCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivStatusIcon;

  @NonNull
  public final AppCompatTextView actvBottomClear;

  @NonNull
  public final AppCompatTextView actvClear;

  @NonNull
  public final AppCompatTextView actvCryptoSectionTitle;

  @NonNull
  public final AppCompatTextView actvOtherErrorMessage;

  /**
   * Found under the ID spinner_crypto_account, unlike the bank and e-wallet bindings, whose
   * spinner fields use spinner_bank and spinner_account.
   */
  @NonNull
  public final Spinner spinnerCryptoAccount;

  @NonNull
  public final TextInput tiWalletAddress;

  @NonNull
  public final TextInput tiWalletName;

  private ViewRegistrationCryptoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivStatusIcon, @NonNull AppCompatTextView actvBottomClear,
      @NonNull AppCompatTextView actvClear, @NonNull AppCompatTextView actvCryptoSectionTitle,
      @NonNull AppCompatTextView actvOtherErrorMessage, @NonNull Spinner spinnerCryptoAccount,
      @NonNull TextInput tiWalletAddress, @NonNull TextInput tiWalletName) {
    this.rootView = rootView;
    this.acivStatusIcon = acivStatusIcon;
    this.actvBottomClear = actvBottomClear;
    this.actvClear = actvClear;
    this.actvCryptoSectionTitle = actvCryptoSectionTitle;
    this.actvOtherErrorMessage = actvOtherErrorMessage;
    this.spinnerCryptoAccount = spinnerCryptoAccount;
    this.tiWalletAddress = tiWalletAddress;
    this.tiWalletName = tiWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_registration_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationCryptoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_status_icon;
      AppCompatImageView acivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivStatusIcon == null) {
        break missingId;
      }

      id = R.id.actv_bottom_clear;
      AppCompatTextView actvBottomClear = ViewBindings.findChildViewById(rootView, id);
      if (actvBottomClear == null) {
        break missingId;
      }

      id = R.id.actv_clear;
      AppCompatTextView actvClear = ViewBindings.findChildViewById(rootView, id);
      if (actvClear == null) {
        break missingId;
      }

      // The code, not the layout, sets the lookup order: actv_crypto_section_title is checked
      // after both clear labels. If the title and actv_clear are both missing, the error names
      // actv_clear.
      id = R.id.actv_crypto_section_title;
      AppCompatTextView actvCryptoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoSectionTitle == null) {
        break missingId;
      }

      id = R.id.actv_other_error_message;
      AppCompatTextView actvOtherErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvOtherErrorMessage == null) {
        break missingId;
      }

      id = R.id.spinner_crypto_account;
      Spinner spinnerCryptoAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCryptoAccount == null) {
        break missingId;
      }

      id = R.id.ti_wallet_address;
      TextInput tiWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiWalletAddress == null) {
        break missingId;
      }

      id = R.id.ti_wallet_name;
      TextInput tiWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tiWalletName == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout still fails here with a ClassCastException even though every child was
      // found.
      return new ViewRegistrationCryptoBinding((ConstraintLayout) rootView, acivStatusIcon,
          actvBottomClear, actvClear, actvCryptoSectionTitle, actvOtherErrorMessage,
          spinnerCryptoAccount, tiWalletAddress, tiWalletName);
    }
    // getResourceName yields the full package:type/entry form of the ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

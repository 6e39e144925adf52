/*
 * Gives typed access to the fragment_registration_crypto layout: three AppCompatTextViews, a
 * NestedScrollView, a Spinner and three TextInput fields. inflate creates the tree and then calls
 * bind, which looks up every view and builds the holder only when all eight are present. Fields
 * are final and non-null once constructed. getRoot returns the top ConstraintLayout for the
 * fragment to show.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Spinner;
import com.example.ralranex.component.TextInput;

public final class FragmentRegistrationCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvPreviousStep;

  @NonNull
  public final AppCompatTextView actvSignUp;

  @NonNull
  public final AppCompatTextView actvStepFlag;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Spinner spinnerCryptoAccount;

  @NonNull
  public final TextInput tiAccountName;

  @NonNull
  public final TextInput tiWalletAddress;

  @NonNull
  public final TextInput tiWalletName;

  /**
   * Private, so bind is the only route to an instance, and it reaches this constructor only after
   * every view has been found.
   */
  private FragmentRegistrationCryptoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPreviousStep, @NonNull AppCompatTextView actvSignUp,
      @NonNull AppCompatTextView actvStepFlag, @NonNull NestedScrollView nsv,
      @NonNull Spinner spinnerCryptoAccount, @NonNull TextInput tiAccountName,
      @NonNull TextInput tiWalletAddress, @NonNull TextInput tiWalletName) {
    this.rootView = rootView;
    this.actvPreviousStep = actvPreviousStep;
    this.actvSignUp = actvSignUp;
    this.actvStepFlag = actvStepFlag;
    this.nsv = nsv;
    this.spinnerCryptoAccount = spinnerCryptoAccount;
    this.tiAccountName = tiAccountName;
    this.tiWalletAddress = tiWalletAddress;
    this.tiWalletName = tiWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root. The parent, when given, still
    // provides LayoutParams, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_registration_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCryptoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The id is set before each lookup, and the first null breaks out of the block. Only that
    // first missing view is named, in the order actv_previous_step, actv_sign_up, actv_step_flag,
    // nsv, spinner_crypto_account, ti_account_name, ti_wallet_address, ti_wallet_name.
    missingId: {
      id = R.id.actv_previous_step;
      AppCompatTextView actvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (actvPreviousStep == null) {
        break missingId;
      }

      id = R.id.actv_sign_up;
      AppCompatTextView actvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actvSignUp == null) {
        break missingId;
      }

      id = R.id.actv_step_flag;
      AppCompatTextView actvStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (actvStepFlag == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.spinner_crypto_account;
      // The generic lookup takes its type from this variable, so a non-Spinner view under
      // spinner_crypto_account throws ClassCastException instead of returning null.
      Spinner spinnerCryptoAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCryptoAccount == null) {
        break missingId;
      }

      id = R.id.ti_account_name;
      TextInput tiAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountName == null) {
        break missingId;
      }

      id = R.id.ti_wallet_address;
      // ti_wallet_address and ti_wallet_name are also used by the e-wallet layout's binding. Each
      // binding searches only under its own root, so the shared ids do not clash.
      TextInput tiWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiWalletAddress == null) {
        break missingId;
      }

      id = R.id.ti_wallet_name;
      TextInput tiWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tiWalletName == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for this cast to succeed.
      return new FragmentRegistrationCryptoBinding((ConstraintLayout) rootView, actvPreviousStep,
          actvSignUp, actvStepFlag, nsv, spinnerCryptoAccount, tiAccountName, tiWalletAddress,
          tiWalletName);
    }
    // For example, a missing ti_wallet_name gives "Missing required view with ID:
    // com.example.ralranex:id/ti_wallet_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved only on the failure path and is added to the message after the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

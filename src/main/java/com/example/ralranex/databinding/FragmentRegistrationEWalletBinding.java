/*
 * Gives typed access to the fragment_registration_e_wallet layout: three AppCompatTextViews, a
 * NestedScrollView, a Spinner and three TextInput fields. The inflate overloads build the view
 * tree and pass it to bind, which locates all eight views and constructs the holder only if none
 * is missing. Once built, the fields do not change. getRoot returns the top ConstraintLayout.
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

public final class FragmentRegistrationEWalletBinding implements ViewBinding {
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
  public final Spinner spinnerAccount;

  @NonNull
  public final TextInput tiAccountName;

  @NonNull
  public final TextInput tiWalletAddress;

  @NonNull
  public final TextInput tiWalletName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentRegistrationEWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPreviousStep, @NonNull AppCompatTextView actvSignUp,
      @NonNull AppCompatTextView actvStepFlag, @NonNull NestedScrollView nsv,
      @NonNull Spinner spinnerAccount, @NonNull TextInput tiAccountName,
      @NonNull TextInput tiWalletAddress, @NonNull TextInput tiWalletName) {
    this.rootView = rootView;
    this.actvPreviousStep = actvPreviousStep;
    this.actvSignUp = actvSignUp;
    this.actvStepFlag = actvStepFlag;
    this.nsv = nsv;
    this.spinnerAccount = spinnerAccount;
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
  public static FragmentRegistrationEWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is the layout root that bind
    // expects; the parent is only used for LayoutParams until addView is called.
    View root = inflater.inflate(R.layout.fragment_registration_e_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first null, and id then names that view. For example, if spinner_account
    // and ti_wallet_name are both missing, only spinner_account is reported, because it comes
    // earlier in the order.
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

      id = R.id.spinner_account;
      // This lookup uses the id spinner_account, while the crypto layout's binding uses
      // spinner_crypto_account. The remaining text-input ids match between the two bindings.
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.ti_account_name;
      // The variable's type decides the cast inside the generic lookup, so a view of another class
      // under ti_account_name throws ClassCastException.
      TextInput tiAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountName == null) {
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

      // Reached only when all eight views exist. The root must also be a ConstraintLayout, or this
      // cast throws.
      return new FragmentRegistrationEWalletBinding((ConstraintLayout) rootView, actvPreviousStep,
          actvSignUp, actvStepFlag, nsv, spinnerAccount, tiAccountName, tiWalletAddress,
          tiWalletName);
    }
    // For example, a missing ti_wallet_address gives "Missing required view with ID:
    // com.example.ralranex:id/ti_wallet_address".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise a NullPointerException whose message ends with the resource name found
    // for id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_registration_bank layout: three AppCompatTextViews, a
 * NestedScrollView, a Spinner and three TextInput fields. inflate builds the tree and delegates to
 * bind, and bind alone checks that all eight views exist before the private constructor stores
 * them. Instances never change after construction. getRoot exposes the top ConstraintLayout that
 * the fragment returns as its view.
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

public final class FragmentRegistrationBankBinding implements ViewBinding {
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
  public final Spinner spinnerBank;

  @NonNull
  public final TextInput tiAccountName;

  @NonNull
  public final TextInput tiBankAccount;

  @NonNull
  public final TextInput tiBranchName;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this constructor
   * only after every lookup has succeeded.
   */
  private FragmentRegistrationBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPreviousStep, @NonNull AppCompatTextView actvSignUp,
      @NonNull AppCompatTextView actvStepFlag, @NonNull NestedScrollView nsv,
      @NonNull Spinner spinnerBank, @NonNull TextInput tiAccountName,
      @NonNull TextInput tiBankAccount, @NonNull TextInput tiBranchName) {
    this.rootView = rootView;
    this.actvPreviousStep = actvPreviousStep;
    this.actvSignUp = actvSignUp;
    this.actvStepFlag = actvStepFlag;
    this.nsv = nsv;
    this.spinnerBank = spinnerBank;
    this.tiAccountName = tiAccountName;
    this.tiBankAccount = tiBankAccount;
    this.tiBranchName = tiBranchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root, then adds it to the parent
    // only when asked. The parent supplies LayoutParams either way.
    View root = inflater.inflate(R.layout.fragment_registration_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBankBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field-name order and stop at the first null. The shared id variable is what
    // the code after the block uses to name the missing view.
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

      id = R.id.spinner_bank;
      // findChildViewById is generic, so the view's type comes from the variable. A view of
      // another class under spinner_bank would fail here with ClassCastException rather than
      // return null.
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.ti_account_name;
      // The same ti_account_name id is also used in other registration layouts; it resolves here
      // because the search covers only this root's views.
      TextInput tiAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountName == null) {
        break missingId;
      }

      id = R.id.ti_bank_account;
      TextInput tiBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tiBankAccount == null) {
        break missingId;
      }

      id = R.id.ti_branch_name;
      TextInput tiBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tiBranchName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all eight views were found.
      return new FragmentRegistrationBankBinding((ConstraintLayout) rootView, actvPreviousStep,
          actvSignUp, actvStepFlag, nsv, spinnerBank, tiAccountName, tiBankAccount, tiBranchName);
    }
    // For example, a missing ti_branch_name gives "Missing required view with ID:
    // com.example.ralranex:id/ti_branch_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is built only on failure, so a successful bind never calls getResources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

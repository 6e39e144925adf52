/*
 * Holds typed references to the eight required views of the view_registration_bank layout: a
 * status icon, four text views, the project's Spinner and two TextInput components. Control enters
 * through inflate, which inflates the layout without attaching, optionally adds it to a parent,
 * and calls bind; bind may also be called on an already inflated tree. bind walks the IDs in a
 * fixed order, stops at the first absent view and throws, so an instance exists only when all
 * eight were found. All fields are final and set once by the private constructor.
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

public final class ViewRegistrationBankBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivStatusIcon;

  @NonNull
  public final AppCompatTextView actvBankSectionTitle;

  @NonNull
  public final AppCompatTextView actvBottomClear;

  @NonNull
  public final AppCompatTextView actvClear;

  @NonNull
  public final AppCompatTextView actvOtherErrorMessage;

  @NonNull
  public final Spinner spinnerBank;

  @NonNull
  public final TextInput tiBankAccount;

  @NonNull
  public final TextInput tiBranchName;

  private ViewRegistrationBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivStatusIcon,
      @NonNull AppCompatTextView actvBankSectionTitle,
      @NonNull AppCompatTextView actvBottomClear, @NonNull AppCompatTextView actvClear,
      @NonNull AppCompatTextView actvOtherErrorMessage, @NonNull Spinner spinnerBank,
      @NonNull TextInput tiBankAccount, @NonNull TextInput tiBranchName) {
    this.rootView = rootView;
    this.acivStatusIcon = acivStatusIcon;
    this.actvBankSectionTitle = actvBankSectionTitle;
    this.actvBottomClear = actvBottomClear;
    this.actvClear = actvClear;
    this.actvOtherErrorMessage = actvOtherErrorMessage;
    this.spinnerBank = spinnerBank;
    this.tiBankAccount = tiBankAccount;
    this.tiBranchName = tiBranchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater size the root from the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.view_registration_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs such as aciv_status_icon also appear in the crypto and e-wallet registration bindings.
      // Each search stays under this rootView, so several sections inflated side by side each
      // resolve their own copies.
      id = R.id.aciv_status_icon;
      AppCompatImageView acivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivStatusIcon == null) {
        break missingId;
      }

      id = R.id.actv_bank_section_title;
      AppCompatTextView actvBankSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvBankSectionTitle == null) {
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

      id = R.id.actv_other_error_message;
      AppCompatTextView actvOtherErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvOtherErrorMessage == null) {
        break missingId;
      }

      id = R.id.spinner_bank;
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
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

      // Argument order must match the constructor parameters. Several arguments share the
      // AppCompatTextView type, so swapping two would still compile and wire the wrong views.
      return new ViewRegistrationBankBinding((ConstraintLayout) rootView, acivStatusIcon,
          actvBankSectionTitle, actvBottomClear, actvClear, actvOtherErrorMessage, spinnerBank,
          tiBankAccount, tiBranchName);
    }
    // Example: if the icon and section title are found but actv_bottom_clear is not, the break
    // leaves id equal to R.id.actv_bottom_clear, and the thrown message ends with that resource's
    // full name. Later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

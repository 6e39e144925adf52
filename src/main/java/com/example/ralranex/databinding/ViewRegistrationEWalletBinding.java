/*
 * Binds the view_registration_e_wallet layout and exposes its root plus eight required children: a
 * status icon, four text views, the project's Spinner and two TextInput components. The path runs
 * through inflate, then optional attachment to a parent, then bind. bind finds each child by ID
 * under the root and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing ID. Callers that already hold an inflated tree can
 * call bind directly and get the same checks.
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

public final class ViewRegistrationEWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivStatusIcon;

  @NonNull
  public final AppCompatTextView actvBottomClear;

  @NonNull
  public final AppCompatTextView actvClear;

  @NonNull
  public final AppCompatTextView actvEWalletSectionTitle;

  @NonNull
  public final AppCompatTextView actvOtherErrorMessage;

  @NonNull
  public final Spinner spinnerAccount;

  /**
   * Shares the IDs ti_wallet_address and ti_wallet_name with the crypto binding; the section-title
   * and spinner IDs differ between the two.
   */
  @NonNull
  public final TextInput tiWalletAddress;

  @NonNull
  public final TextInput tiWalletName;

  private ViewRegistrationEWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivStatusIcon, @NonNull AppCompatTextView actvBottomClear,
      @NonNull AppCompatTextView actvClear, @NonNull AppCompatTextView actvEWalletSectionTitle,
      @NonNull AppCompatTextView actvOtherErrorMessage, @NonNull Spinner spinnerAccount,
      @NonNull TextInput tiWalletAddress, @NonNull TextInput tiWalletName) {
    this.rootView = rootView;
    this.acivStatusIcon = acivStatusIcon;
    this.actvBottomClear = actvBottomClear;
    this.actvClear = actvClear;
    this.actvEWalletSectionTitle = actvEWalletSectionTitle;
    this.actvOtherErrorMessage = actvOtherErrorMessage;
    this.spinnerAccount = spinnerAccount;
    this.tiWalletAddress = tiWalletAddress;
    this.tiWalletName = tiWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationEWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationEWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_registration_e_wallet, parent, false);
    // Attaching happens after inflation so bind always receives the layout's own root rather than
    // the parent. With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationEWalletBinding bind(@NonNull View rootView) {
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

      id = R.id.actv_e_wallet_section_title;
      AppCompatTextView actvEWalletSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvEWalletSectionTitle == null) {
        break missingId;
      }

      id = R.id.actv_other_error_message;
      AppCompatTextView actvOtherErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvOtherErrorMessage == null) {
        break missingId;
      }

      // Example: a tree where every earlier view exists but spinner_account does not exits here
      // with id set to R.id.spinner_account, and ti_wallet_address and ti_wallet_name are never
      // searched.
      id = R.id.spinner_account;
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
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

      // Reached only when all eight lookups returned non-null views, which is what makes the
      // @NonNull field annotations hold.
      return new ViewRegistrationEWalletBinding((ConstraintLayout) rootView, acivStatusIcon,
          actvBottomClear, actvClear, actvEWalletSectionTitle, actvOtherErrorMessage, spinnerAccount,
          tiWalletAddress, tiWalletName);
    }
    // getResources comes from rootView, so the ID is named against the resources of the context
    // that inflated the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

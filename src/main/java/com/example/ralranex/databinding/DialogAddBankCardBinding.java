/*
 * View binding for the dialog_add_bank_card layout, which has a ConstraintLayout root. inflate
 * builds the tree, and bind resolves sixteen required children and keeps them in public final
 * fields. These are two image views, three text views, a scroll view, a linear container and nine
 * TextInput fields. Every one is required, so the inflated layout must contain all sixteen ids.
 * The first absent one, in the order bind checks them, stops binding with a NullPointerException
 * that names it.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.TextInput;

public final class DialogAddBankCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView acivClose;

  public final AppCompatImageView acivIcon;

  public final AppCompatTextView actvHeaderTitle;

  public final AppCompatTextView actvSubmit;

  public final AppCompatTextView actvTitle;

  /**
   * Only the container itself is bound. Views inside it are reachable through this binding only if
   * they carry one of the sixteen ids.
   */
  public final LinearLayoutCompat llcOtherFields;

  public final NestedScrollView nsvFields;

  /**
   * All nine TextInput fields use the app's component type, so each id must sit on a TextInput or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  public final TextInput tiAccountName;

  public final TextInput tiAccountNo;

  public final TextInput tiBankName;

  public final TextInput tiBranchName;

  public final TextInput tiEWalletAddress;

  public final TextInput tiEWalletName;

  public final TextInput tiVerificationTypePicker;

  public final TextInput tiWalletAddress;

  public final TextInput tiWalletName;

  private DialogAddBankCardBinding(ConstraintLayout rootView,
      AppCompatImageView acivClose, AppCompatImageView acivIcon,
      AppCompatTextView actvHeaderTitle, AppCompatTextView actvSubmit,
      AppCompatTextView actvTitle, LinearLayoutCompat llcOtherFields,
      NestedScrollView nsvFields, TextInput tiAccountName,
      TextInput tiAccountNo, TextInput tiBankName,
      TextInput tiBranchName, TextInput tiEWalletAddress,
      TextInput tiEWalletName, TextInput tiVerificationTypePicker,
      TextInput tiWalletAddress, TextInput tiWalletName) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivIcon = acivIcon;
    this.actvHeaderTitle = actvHeaderTitle;
    this.actvSubmit = actvSubmit;
    this.actvTitle = actvTitle;
    this.llcOtherFields = llcOtherFields;
    this.nsvFields = nsvFields;
    this.tiAccountName = tiAccountName;
    this.tiAccountNo = tiAccountNo;
    this.tiBankName = tiBankName;
    this.tiBranchName = tiBranchName;
    this.tiEWalletAddress = tiEWalletAddress;
    this.tiEWalletName = tiEWalletName;
    this.tiVerificationTypePicker = tiVerificationTypePicker;
    this.tiWalletAddress = tiWalletAddress;
    this.tiWalletName = tiWalletName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This single-argument form has no parent, so the root gets no parent-derived layout params and
   * is never attached.
   */
  public static DialogAddBankCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater give the root layout params for
   * that parent. addView then attaches it only on request. If parent is null and attachToParent is
   * true, addView throws NullPointerException.
   */
  public static DialogAddBankCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddBankCardBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so that a break keeps the
      // failing id. For example, if only ti_bank_name is missing, the nine lookups before it
      // succeed and the block exits with id = R.id.ti_bank_name, skipping the remaining six.
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_header_title;
      AppCompatTextView actvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.actv_submit;
      AppCompatTextView actvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actvSubmit == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.llc_other_fields;
      LinearLayoutCompat llcOtherFields = ViewBindings.findChildViewById(rootView, id);
      if (llcOtherFields == null) {
        break missingId;
      }

      id = R.id.nsv_fields;
      NestedScrollView nsvFields = ViewBindings.findChildViewById(rootView, id);
      if (nsvFields == null) {
        break missingId;
      }

      // The nine TextInput lookups come after the containers. Each generic result is cast to
      // TextInput when it is assigned.
      id = R.id.ti_account_name;
      TextInput tiAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountName == null) {
        break missingId;
      }

      id = R.id.ti_account_no;
      TextInput tiAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tiAccountNo == null) {
        break missingId;
      }

      id = R.id.ti_bank_name;
      TextInput tiBankName = ViewBindings.findChildViewById(rootView, id);
      if (tiBankName == null) {
        break missingId;
      }

      id = R.id.ti_branch_name;
      TextInput tiBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tiBranchName == null) {
        break missingId;
      }

      id = R.id.ti_e_wallet_address;
      TextInput tiEWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiEWalletAddress == null) {
        break missingId;
      }

      id = R.id.ti_e_wallet_name;
      TextInput tiEWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tiEWalletName == null) {
        break missingId;
      }

      id = R.id.ti_verification_type_picker;
      TextInput tiVerificationTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (tiVerificationTypePicker == null) {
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

      // All sixteen children were found. The root cast to ConstraintLayout happens last, so a
      // wrong root type is reported only after every id check has passed.
      return new DialogAddBankCardBinding((ConstraintLayout) rootView, acivClose, acivIcon,
          actvHeaderTitle, actvSubmit, actvTitle, llcOtherFields, nsvFields, tiAccountName,
          tiAccountNo, tiBankName, tiBranchName, tiEWalletAddress, tiEWalletName,
          tiVerificationTypePicker, tiWalletAddress, tiWalletName);
    }
    // getResourceName turns the stored int back into the full resource name, for example one
    // ending in id/ti_bank_name in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 27 child views of the layout_deposit_pending_info layout, so callers
 * avoid repeated id lookups and casts. Control enters through either inflate overload, which
 * inflates the layout and passes its root to bind, or straight through bind for a view tree that
 * was inflated elsewhere. bind looks up every child by id, hands them all to the private
 * constructor, and throws if any lookup fails. After that, the binding only holds final references
 * that never change, and getRoot returns the ConstraintLayout root.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedTextInput;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind builds one only
 * after every lookup succeeds; every field of a returned binding is therefore set and non-null.
 */
public final class LayoutDepositPendingInfoBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout; callers reach it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPendingReceiptAccountPhoto;

  @NonNull
  public final AppCompatImageView acivPendingUploadDepositInfoPhoto;

  @NonNull
  public final AppCompatImageView acivPendingUploadDepositInfoTipsPic;

  @NonNull
  public final AppCompatTextView actvPendingContactCs;

  @NonNull
  public final AppCompatTextView actvPendingNote;

  @NonNull
  public final AppCompatTextView actvPendingPaymentDepositAmountTitle;

  @NonNull
  public final AppCompatTextView actvPendingPaymentDepositAmountUnit;

  @NonNull
  public final AppCompatTextView actvPendingPaymentTitle;

  @NonNull
  public final AppCompatTextView actvPendingReceiptTitle;

  @NonNull
  public final AppCompatTextView actvPendingRequestNo;

  @NonNull
  public final AppCompatTextView actvPendingRequestNoTitle;

  @NonNull
  public final AppCompatTextView actvPendingUniqueTransactionReferenceOtherTitle;

  @NonNull
  public final AppCompatTextView actvPendingUniqueTransactionReferenceTitle;

  @NonNull
  public final AppCompatTextView actvPendingUploadDepositInfo;

  @NonNull
  public final AppCompatTextView actvPendingUploadDepositInfoTips;

  @NonNull
  public final AppCompatTextView actvPendingUploadDepositInfoTitle;

  /**
   * Barrier is a ConstraintLayout helper view, but it is looked up and required like the others,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierPendingRequestNoBottom;

  @NonNull
  public final MaterialCardView mcvPendingUploadDepositInfoContainer;

  /**
   * The nine OutlinedTextInput fields are project components; bind checks only that a view of this
   * class exists at each id, not anything about its content.
   */
  @NonNull
  public final OutlinedTextInput otiPendingPaymentAccount;

  @NonNull
  public final OutlinedTextInput otiPendingPaymentBankName;

  @NonNull
  public final OutlinedTextInput otiPendingPaymentDepositAmount;

  @NonNull
  public final OutlinedTextInput otiPendingPaymentDepositorName;

  @NonNull
  public final OutlinedTextInput otiPendingReceiptAccount;

  @NonNull
  public final OutlinedTextInput otiPendingReceiptAccountHolder;

  @NonNull
  public final OutlinedTextInput otiPendingReceiptBankName;

  @NonNull
  public final OutlinedTextInput otiPendingReceiptBranch;

  @NonNull
  public final OutlinedTextInput otiPendingUniqueTransactionReference;

  /**
   * Arguments are positional and many share a type, so swapping two AppCompatTextView arguments
   * here or at the call in bind would compile and silently bind the wrong views; keep both lists
   * in the field order.
   */
  private LayoutDepositPendingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPendingReceiptAccountPhoto,
      @NonNull AppCompatImageView acivPendingUploadDepositInfoPhoto,
      @NonNull AppCompatImageView acivPendingUploadDepositInfoTipsPic,
      @NonNull AppCompatTextView actvPendingContactCs, @NonNull AppCompatTextView actvPendingNote,
      @NonNull AppCompatTextView actvPendingPaymentDepositAmountTitle,
      @NonNull AppCompatTextView actvPendingPaymentDepositAmountUnit,
      @NonNull AppCompatTextView actvPendingPaymentTitle,
      @NonNull AppCompatTextView actvPendingReceiptTitle,
      @NonNull AppCompatTextView actvPendingRequestNo,
      @NonNull AppCompatTextView actvPendingRequestNoTitle,
      @NonNull AppCompatTextView actvPendingUniqueTransactionReferenceOtherTitle,
      @NonNull AppCompatTextView actvPendingUniqueTransactionReferenceTitle,
      @NonNull AppCompatTextView actvPendingUploadDepositInfo,
      @NonNull AppCompatTextView actvPendingUploadDepositInfoTips,
      @NonNull AppCompatTextView actvPendingUploadDepositInfoTitle,
      @NonNull Barrier barrierPendingRequestNoBottom,
      @NonNull MaterialCardView mcvPendingUploadDepositInfoContainer,
      @NonNull OutlinedTextInput otiPendingPaymentAccount,
      @NonNull OutlinedTextInput otiPendingPaymentBankName,
      @NonNull OutlinedTextInput otiPendingPaymentDepositAmount,
      @NonNull OutlinedTextInput otiPendingPaymentDepositorName,
      @NonNull OutlinedTextInput otiPendingReceiptAccount,
      @NonNull OutlinedTextInput otiPendingReceiptAccountHolder,
      @NonNull OutlinedTextInput otiPendingReceiptBankName,
      @NonNull OutlinedTextInput otiPendingReceiptBranch,
      @NonNull OutlinedTextInput otiPendingUniqueTransactionReference) {
    this.rootView = rootView;
    this.acivPendingReceiptAccountPhoto = acivPendingReceiptAccountPhoto;
    this.acivPendingUploadDepositInfoPhoto = acivPendingUploadDepositInfoPhoto;
    this.acivPendingUploadDepositInfoTipsPic = acivPendingUploadDepositInfoTipsPic;
    this.actvPendingContactCs = actvPendingContactCs;
    this.actvPendingNote = actvPendingNote;
    this.actvPendingPaymentDepositAmountTitle = actvPendingPaymentDepositAmountTitle;
    this.actvPendingPaymentDepositAmountUnit = actvPendingPaymentDepositAmountUnit;
    this.actvPendingPaymentTitle = actvPendingPaymentTitle;
    this.actvPendingReceiptTitle = actvPendingReceiptTitle;
    this.actvPendingRequestNo = actvPendingRequestNo;
    this.actvPendingRequestNoTitle = actvPendingRequestNoTitle;
    this.actvPendingUniqueTransactionReferenceOtherTitle = actvPendingUniqueTransactionReferenceOtherTitle;
    this.actvPendingUniqueTransactionReferenceTitle = actvPendingUniqueTransactionReferenceTitle;
    this.actvPendingUploadDepositInfo = actvPendingUploadDepositInfo;
    this.actvPendingUploadDepositInfoTips = actvPendingUploadDepositInfoTips;
    this.actvPendingUploadDepositInfoTitle = actvPendingUploadDepositInfoTitle;
    this.barrierPendingRequestNoBottom = barrierPendingRequestNoBottom;
    this.mcvPendingUploadDepositInfoContainer = mcvPendingUploadDepositInfoContainer;
    this.otiPendingPaymentAccount = otiPendingPaymentAccount;
    this.otiPendingPaymentBankName = otiPendingPaymentBankName;
    this.otiPendingPaymentDepositAmount = otiPendingPaymentDepositAmount;
    this.otiPendingPaymentDepositorName = otiPendingPaymentDepositorName;
    this.otiPendingReceiptAccount = otiPendingReceiptAccount;
    this.otiPendingReceiptAccountHolder = otiPendingReceiptAccountHolder;
    this.otiPendingReceiptBankName = otiPendingReceiptBankName;
    this.otiPendingReceiptBranch = otiPendingReceiptBranch;
    this.otiPendingUniqueTransactionReference = otiPendingUniqueTransactionReference;
  }

  /**
   * The return type is narrowed from ViewBinding's View, so callers can use ConstraintLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout
   * params, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutDepositPendingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositPendingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so that the parent only
    // builds layout params; with true, inflate would return the parent, and bind would then search
    // the parent and cast it.
    View root = inflater.inflate(R.layout.layout_deposit_pending_info, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks the views up in alphabetical order of field name and stops at the first that is not
   * found; rootView must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutDepositPendingInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still set to the lookup that failed; only a run in which every lookup succeeds reaches
    // the return.
    missingId: {
      // findChildViewById searches only below rootView, so an id on rootView itself never matches;
      // assigning to the declared type also casts, so a view of another class at this id throws
      // ClassCastException instead of being reported missing.
      id = R.id.aciv_pending_receipt_account_photo;
      AppCompatImageView acivPendingReceiptAccountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivPendingReceiptAccountPhoto == null) {
        break missingId;
      }

      id = R.id.aciv_pending_upload_deposit_info_photo;
      AppCompatImageView acivPendingUploadDepositInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivPendingUploadDepositInfoPhoto == null) {
        break missingId;
      }

      id = R.id.aciv_pending_upload_deposit_info_tips_pic;
      AppCompatImageView acivPendingUploadDepositInfoTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (acivPendingUploadDepositInfoTipsPic == null) {
        break missingId;
      }

      id = R.id.actv_pending_contact_cs;
      AppCompatTextView actvPendingContactCs = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingContactCs == null) {
        break missingId;
      }

      id = R.id.actv_pending_note;
      AppCompatTextView actvPendingNote = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingNote == null) {
        break missingId;
      }

      id = R.id.actv_pending_payment_deposit_amount_title;
      AppCompatTextView actvPendingPaymentDepositAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingPaymentDepositAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_payment_deposit_amount_unit;
      AppCompatTextView actvPendingPaymentDepositAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingPaymentDepositAmountUnit == null) {
        break missingId;
      }

      id = R.id.actv_pending_payment_title;
      AppCompatTextView actvPendingPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingPaymentTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_receipt_title;
      AppCompatTextView actvPendingReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingReceiptTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_request_no;
      AppCompatTextView actvPendingRequestNo = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingRequestNo == null) {
        break missingId;
      }

      id = R.id.actv_pending_request_no_title;
      AppCompatTextView actvPendingRequestNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingRequestNoTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_unique_transaction_reference_other_title;
      AppCompatTextView actvPendingUniqueTransactionReferenceOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingUniqueTransactionReferenceOtherTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_unique_transaction_reference_title;
      AppCompatTextView actvPendingUniqueTransactionReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingUniqueTransactionReferenceTitle == null) {
        break missingId;
      }

      id = R.id.actv_pending_upload_deposit_info;
      AppCompatTextView actvPendingUploadDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingUploadDepositInfo == null) {
        break missingId;
      }

      id = R.id.actv_pending_upload_deposit_info_tips;
      AppCompatTextView actvPendingUploadDepositInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingUploadDepositInfoTips == null) {
        break missingId;
      }

      id = R.id.actv_pending_upload_deposit_info_title;
      AppCompatTextView actvPendingUploadDepositInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPendingUploadDepositInfoTitle == null) {
        break missingId;
      }

      // The Barrier is found by id like any other child, so the layout must give it this id even
      // though it draws nothing.
      id = R.id.barrier_pending_request_no_bottom;
      Barrier barrierPendingRequestNoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierPendingRequestNoBottom == null) {
        break missingId;
      }

      id = R.id.mcv_pending_upload_deposit_info_container;
      MaterialCardView mcvPendingUploadDepositInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvPendingUploadDepositInfoContainer == null) {
        break missingId;
      }

      id = R.id.oti_pending_payment_account;
      OutlinedTextInput otiPendingPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingPaymentAccount == null) {
        break missingId;
      }

      id = R.id.oti_pending_payment_bank_name;
      OutlinedTextInput otiPendingPaymentBankName = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingPaymentBankName == null) {
        break missingId;
      }

      id = R.id.oti_pending_payment_deposit_amount;
      OutlinedTextInput otiPendingPaymentDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingPaymentDepositAmount == null) {
        break missingId;
      }

      id = R.id.oti_pending_payment_depositor_name;
      OutlinedTextInput otiPendingPaymentDepositorName = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingPaymentDepositorName == null) {
        break missingId;
      }

      id = R.id.oti_pending_receipt_account;
      OutlinedTextInput otiPendingReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingReceiptAccount == null) {
        break missingId;
      }

      id = R.id.oti_pending_receipt_account_holder;
      OutlinedTextInput otiPendingReceiptAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingReceiptAccountHolder == null) {
        break missingId;
      }

      id = R.id.oti_pending_receipt_bank_name;
      OutlinedTextInput otiPendingReceiptBankName = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingReceiptBankName == null) {
        break missingId;
      }

      id = R.id.oti_pending_receipt_branch;
      OutlinedTextInput otiPendingReceiptBranch = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingReceiptBranch == null) {
        break missingId;
      }

      id = R.id.oti_pending_unique_transaction_reference;
      OutlinedTextInput otiPendingUniqueTransactionReference = ViewBindings.findChildViewById(rootView, id);
      if (otiPendingUniqueTransactionReference == null) {
        break missingId;
      }

      // Every local passed here has already passed its null check, which is what keeps the
      // constructor's @NonNull parameters true.
      return new LayoutDepositPendingInfoBinding((ConstraintLayout) rootView,
          acivPendingReceiptAccountPhoto, acivPendingUploadDepositInfoPhoto,
          acivPendingUploadDepositInfoTipsPic, actvPendingContactCs, actvPendingNote,
          actvPendingPaymentDepositAmountTitle, actvPendingPaymentDepositAmountUnit,
          actvPendingPaymentTitle, actvPendingReceiptTitle, actvPendingRequestNo,
          actvPendingRequestNoTitle, actvPendingUniqueTransactionReferenceOtherTitle,
          actvPendingUniqueTransactionReferenceTitle, actvPendingUploadDepositInfo,
          actvPendingUploadDepositInfoTips, actvPendingUploadDepositInfoTitle,
          barrierPendingRequestNoBottom, mcvPendingUploadDepositInfoContainer,
          otiPendingPaymentAccount, otiPendingPaymentBankName, otiPendingPaymentDepositAmount,
          otiPendingPaymentDepositorName, otiPendingReceiptAccount, otiPendingReceiptAccountHolder,
          otiPendingReceiptBankName, otiPendingReceiptBranch, otiPendingUniqueTransactionReference);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view; for example, if actv_pending_note and oti_pending_receipt_branch are both
    // absent, only actv_pending_note is reported, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

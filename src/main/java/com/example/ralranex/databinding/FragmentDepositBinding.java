/*
 * Holds direct, typed references to the views of the deposit screen layout, so callers can reach
 * them without repeated findViewById calls. An instance comes from inflate, which builds the tree
 * from R.layout.fragment_deposit and passes its root to bind, or from bind called directly on a
 * tree the caller already has. bind looks up each required id below the root in a fixed order and
 * wraps the pending-info container in its own nested binding. Only when every lookup succeeds does
 * it pass the results to the private constructor. The object never changes after construction: its
 * fields are final, and getRoot returns the same root that was bound.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.ButtonWithIcon;
import com.example.ralranex.component.ContactCS;
import com.example.ralranex.component.ExpandableWallet;
import com.example.ralranex.component.OutlinedSpinner;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root through
 * getRoot. Every other view is reached through the public final fields below. Each field is
 * non-null once construction finishes, because bind refuses to build an instance while any
 * looked-up view is missing.
 */
public final class FragmentDepositBinding implements ViewBinding {
  /**
   * The top of the bound tree is private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout so callers need no cast. bind casts the view it receives to
   * this type, so a tree whose root is some other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBankImage;

  @NonNull
  public final AppCompatImageView acivUploadDepositInfoPhoto;

  @NonNull
  public final AppCompatImageView acivUploadDepositInfoTipsPic;

  @NonNull
  public final AppCompatTextView actvAccountHolderTitle;

  @NonNull
  public final AppCompatTextView actvAccountWalletAddressTitle;

  @NonNull
  public final AppCompatTextView actvActualDepositAmountNote1;

  @NonNull
  public final AppCompatTextView actvActualDepositAmountNote2;

  @NonNull
  public final AppCompatTextView actvActualDepositAmountNote2Title;

  @NonNull
  public final AppCompatTextView actvActualDepositAmountTitle;

  @NonNull
  public final AppCompatTextView actvActualDepositAmountUnit;

  @NonNull
  public final AppCompatTextView actvActualDepositExchangeRateNote;

  @NonNull
  public final AppCompatTextView actvChooseDepositBankTitle;

  @NonNull
  public final AppCompatTextView actvCryptoDepositAmount;

  @NonNull
  public final AppCompatTextView actvCryptoDepositAmountTitle;

  @NonNull
  public final AppCompatTextView actvCryptoDepositLimitInfo;

  @NonNull
  public final AppCompatTextView actvCryptoDepositNote;

  @NonNull
  public final AppCompatTextView actvDeposit;

  @NonNull
  public final AppCompatTextView actvDepositAmountErrorInfo;

  @NonNull
  public final AppCompatTextView actvDepositAmountTitle;

  @NonNull
  public final AppCompatTextView actvDepositAmountUnit;

  @NonNull
  public final AppCompatTextView actvDepositBankNote;

  @NonNull
  public final AppCompatTextView actvDepositChannelTitle;

  @NonNull
  public final AppCompatTextView actvDepositMethodTitle;

  @NonNull
  public final AppCompatTextView actvDepositorNameTitle;

  @NonNull
  public final AppCompatTextView actvExchangeRate;

  @NonNull
  public final AppCompatTextView actvRealTimeExchangeRate;

  @NonNull
  public final AppCompatTextView actvSelectDepositWalletTitle;

  @NonNull
  public final AppCompatTextView actvUniqueTransactionReferenceOtherTitle;

  @NonNull
  public final AppCompatTextView actvUniqueTransactionReferenceTitle;

  @NonNull
  public final AppCompatTextView actvUploadDepositInfo;

  @NonNull
  public final AppCompatTextView actvUploadDepositInfoTips;

  @NonNull
  public final AppCompatTextView actvUploadDepositInfoTitle;

  @NonNull
  public final ButtonWithIcon bwiRenewExchangeRate;

  @NonNull
  public final ContactCS ccs;

  @NonNull
  public final ChipGroup cgQuickDepositOptions;

  @NonNull
  public final ConstraintLayout clDepositInfo;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * container by id and wraps it with LayoutDepositPendingInfoBinding.bind, so the views inside
   * that section are reached through the nested object's own fields.
   */
  @NonNull
  public final LayoutDepositPendingInfoBinding clDepositPendingInfo;

  @NonNull
  public final ExpandableWallet ew;

  @NonNull
  public final LinearLayoutCompat llcActualDepositAmountCaution;

  @NonNull
  public final MaterialCardView mcvUploadDepositInfoContainer;

  @NonNull
  public final OutlinedSpinner osDepositBank;

  @NonNull
  public final OutlinedTextInput otiAccountHolder;

  @NonNull
  public final OutlinedTextInput otiAccountWalletAddress;

  @NonNull
  public final OutlinedTextInput otiActualDepositAmount;

  @NonNull
  public final OutlinedTextInput otiBranch;

  @NonNull
  public final OutlinedTextInput otiDepositAmount;

  @NonNull
  public final OutlinedTextInput otiDepositorName;

  @NonNull
  public final OutlinedTextInput otiUniqueTransactionReference;

  /**
   * rvDepositChannel and rvDepositMethod are stored exactly as found, and this class sets nothing
   * on them. They display no items until the code using the binding attaches an adapter.
   */
  @NonNull
  public final RecyclerView rvDepositChannel;

  @NonNull
  public final RecyclerView rvDepositMethod;

  @NonNull
  public final TableLayout tlExchangeRate;

  /**
   * The type here is the app's own Toolbar from the component package, not the platform or
   * AppCompat class. Callers therefore get that class's API, and a view of another toolbar class
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Like the RecyclerViews, the pager is handed over without an adapter. It shows no pages until
   * the code using the binding sets one.
   */
  @NonNull
  public final ViewPager2 vp2SelectDepositWallet;

  /**
   * The constructor is private so that bind is the only way to create an instance, which means
   * every argument has already passed its null check. The parameter order must match the argument
   * list in bind's return statement exactly. Many adjacent parameters share a type, such as the
   * long run of AppCompatTextView, so a swapped pair would still compile but would wire the wrong
   * view to a field.
   */
  private FragmentDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBankImage, @NonNull AppCompatImageView acivUploadDepositInfoPhoto,
      @NonNull AppCompatImageView acivUploadDepositInfoTipsPic,
      @NonNull AppCompatTextView actvAccountHolderTitle,
      @NonNull AppCompatTextView actvAccountWalletAddressTitle,
      @NonNull AppCompatTextView actvActualDepositAmountNote1,
      @NonNull AppCompatTextView actvActualDepositAmountNote2,
      @NonNull AppCompatTextView actvActualDepositAmountNote2Title,
      @NonNull AppCompatTextView actvActualDepositAmountTitle,
      @NonNull AppCompatTextView actvActualDepositAmountUnit,
      @NonNull AppCompatTextView actvActualDepositExchangeRateNote,
      @NonNull AppCompatTextView actvChooseDepositBankTitle,
      @NonNull AppCompatTextView actvCryptoDepositAmount,
      @NonNull AppCompatTextView actvCryptoDepositAmountTitle,
      @NonNull AppCompatTextView actvCryptoDepositLimitInfo,
      @NonNull AppCompatTextView actvCryptoDepositNote, @NonNull AppCompatTextView actvDeposit,
      @NonNull AppCompatTextView actvDepositAmountErrorInfo,
      @NonNull AppCompatTextView actvDepositAmountTitle,
      @NonNull AppCompatTextView actvDepositAmountUnit, @NonNull AppCompatTextView actvDepositBankNote,
      @NonNull AppCompatTextView actvDepositChannelTitle,
      @NonNull AppCompatTextView actvDepositMethodTitle,
      @NonNull AppCompatTextView actvDepositorNameTitle, @NonNull AppCompatTextView actvExchangeRate,
      @NonNull AppCompatTextView actvRealTimeExchangeRate,
      @NonNull AppCompatTextView actvSelectDepositWalletTitle,
      @NonNull AppCompatTextView actvUniqueTransactionReferenceOtherTitle,
      @NonNull AppCompatTextView actvUniqueTransactionReferenceTitle,
      @NonNull AppCompatTextView actvUploadDepositInfo,
      @NonNull AppCompatTextView actvUploadDepositInfoTips,
      @NonNull AppCompatTextView actvUploadDepositInfoTitle,
      @NonNull ButtonWithIcon bwiRenewExchangeRate, @NonNull ContactCS ccs,
      @NonNull ChipGroup cgQuickDepositOptions, @NonNull ConstraintLayout clDepositInfo,
      @NonNull LayoutDepositPendingInfoBinding clDepositPendingInfo,
      @NonNull ExpandableWallet ew,
      @NonNull LinearLayoutCompat llcActualDepositAmountCaution,
      @NonNull MaterialCardView mcvUploadDepositInfoContainer,
      @NonNull OutlinedSpinner osDepositBank, @NonNull OutlinedTextInput otiAccountHolder,
      @NonNull OutlinedTextInput otiAccountWalletAddress,
      @NonNull OutlinedTextInput otiActualDepositAmount, @NonNull OutlinedTextInput otiBranch,
      @NonNull OutlinedTextInput otiDepositAmount, @NonNull OutlinedTextInput otiDepositorName,
      @NonNull OutlinedTextInput otiUniqueTransactionReference,
      @NonNull RecyclerView rvDepositChannel, @NonNull RecyclerView rvDepositMethod,
      @NonNull TableLayout tlExchangeRate, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vp2SelectDepositWallet) {
    // Each field is assigned once from the parameter of the same name. Because the fields are
    // final, callers can read them directly but cannot replace a view, so the binding keeps
    // pointing at the tree it was built from.
    this.rootView = rootView;
    this.acivBankImage = acivBankImage;
    this.acivUploadDepositInfoPhoto = acivUploadDepositInfoPhoto;
    this.acivUploadDepositInfoTipsPic = acivUploadDepositInfoTipsPic;
    this.actvAccountHolderTitle = actvAccountHolderTitle;
    this.actvAccountWalletAddressTitle = actvAccountWalletAddressTitle;
    this.actvActualDepositAmountNote1 = actvActualDepositAmountNote1;
    this.actvActualDepositAmountNote2 = actvActualDepositAmountNote2;
    this.actvActualDepositAmountNote2Title = actvActualDepositAmountNote2Title;
    this.actvActualDepositAmountTitle = actvActualDepositAmountTitle;
    this.actvActualDepositAmountUnit = actvActualDepositAmountUnit;
    this.actvActualDepositExchangeRateNote = actvActualDepositExchangeRateNote;
    this.actvChooseDepositBankTitle = actvChooseDepositBankTitle;
    this.actvCryptoDepositAmount = actvCryptoDepositAmount;
    this.actvCryptoDepositAmountTitle = actvCryptoDepositAmountTitle;
    this.actvCryptoDepositLimitInfo = actvCryptoDepositLimitInfo;
    this.actvCryptoDepositNote = actvCryptoDepositNote;
    this.actvDeposit = actvDeposit;
    this.actvDepositAmountErrorInfo = actvDepositAmountErrorInfo;
    this.actvDepositAmountTitle = actvDepositAmountTitle;
    this.actvDepositAmountUnit = actvDepositAmountUnit;
    this.actvDepositBankNote = actvDepositBankNote;
    this.actvDepositChannelTitle = actvDepositChannelTitle;
    this.actvDepositMethodTitle = actvDepositMethodTitle;
    this.actvDepositorNameTitle = actvDepositorNameTitle;
    this.actvExchangeRate = actvExchangeRate;
    this.actvRealTimeExchangeRate = actvRealTimeExchangeRate;
    this.actvSelectDepositWalletTitle = actvSelectDepositWalletTitle;
    this.actvUniqueTransactionReferenceOtherTitle = actvUniqueTransactionReferenceOtherTitle;
    this.actvUniqueTransactionReferenceTitle = actvUniqueTransactionReferenceTitle;
    this.actvUploadDepositInfo = actvUploadDepositInfo;
    this.actvUploadDepositInfoTips = actvUploadDepositInfoTips;
    this.actvUploadDepositInfoTitle = actvUploadDepositInfoTitle;
    this.bwiRenewExchangeRate = bwiRenewExchangeRate;
    this.ccs = ccs;
    this.cgQuickDepositOptions = cgQuickDepositOptions;
    this.clDepositInfo = clDepositInfo;
    this.clDepositPendingInfo = clDepositPendingInfo;
    this.ew = ew;
    this.llcActualDepositAmountCaution = llcActualDepositAmountCaution;
    this.mcvUploadDepositInfoContainer = mcvUploadDepositInfoContainer;
    this.osDepositBank = osDepositBank;
    this.otiAccountHolder = otiAccountHolder;
    this.otiAccountWalletAddress = otiAccountWalletAddress;
    this.otiActualDepositAmount = otiActualDepositAmount;
    this.otiBranch = otiBranch;
    this.otiDepositAmount = otiDepositAmount;
    this.otiDepositorName = otiDepositorName;
    this.otiUniqueTransactionReference = otiUniqueTransactionReference;
    this.rvDepositChannel = rvDepositChannel;
    this.rvDepositMethod = rvDepositMethod;
    this.tlExchangeRate = tlExchangeRate;
    this.toolbar = toolbar;
    this.vp2SelectDepositWallet = vp2SelectDepositWallet;
  }

  /**
   * Returns the root stored by the constructor, which is the same object that bind received or
   * that inflate produced. The caller can therefore hand this view to its container and still use
   * the fields to reach the children inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form is for callers with no parent. It forwards null and false, so the root is inflated
   * without layout parameters from a parent and is not attached anywhere; the caller decides where
   * it goes.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When given, parent supplies the layout
   * parameters for the root, and attachToParent decides whether the root is also added to it. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attachToRoot set to true, inflate would return parent instead of the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    // Adding the root here, after inflation, attaches it just as the inflater would have, while
    // root keeps pointing at the inflated ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown even
    // though the root has already been added to parent in that case.
    return bind(root);
  }

  /**
   * Checks each id in turn and stops at the first one with no matching view, so when several views
   * are absent only the earliest in this order is named in the exception. The argument should be
   * the root of a fragment_deposit tree: the lookups search below it, and on success it is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with the id to report.
    int id;
    // The labelled block lets any failed lookup skip the constructor call with a single break. The
    // successful path leaves the method from inside the block through return, so the code after
    // the block runs only after a failure.
    missingId: {
      // For example, if the tree lacked aciv_bank_image, findChildViewById would return null here.
      // The break would leave id equal to R.id.aciv_bank_image, and no later lookup would be
      // attempted.
      id = R.id.aciv_bank_image;
      AppCompatImageView acivBankImage = ViewBindings.findChildViewById(rootView, id);
      if (acivBankImage == null) {
        break missingId;
      }

      id = R.id.aciv_upload_deposit_info_photo;
      AppCompatImageView acivUploadDepositInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivUploadDepositInfoPhoto == null) {
        break missingId;
      }

      id = R.id.aciv_upload_deposit_info_tips_pic;
      AppCompatImageView acivUploadDepositInfoTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (acivUploadDepositInfoTipsPic == null) {
        break missingId;
      }

      id = R.id.actv_account_holder_title;
      AppCompatTextView actvAccountHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvAccountHolderTitle == null) {
        break missingId;
      }

      id = R.id.actv_account_wallet_address_title;
      AppCompatTextView actvAccountWalletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvAccountWalletAddressTitle == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_amount_note1;
      AppCompatTextView actvActualDepositAmountNote1 = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositAmountNote1 == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_amount_note2;
      AppCompatTextView actvActualDepositAmountNote2 = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositAmountNote2 == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_amount_note2_title;
      AppCompatTextView actvActualDepositAmountNote2Title = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositAmountNote2Title == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_amount_title;
      AppCompatTextView actvActualDepositAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_amount_unit;
      AppCompatTextView actvActualDepositAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositAmountUnit == null) {
        break missingId;
      }

      id = R.id.actv_actual_deposit_exchange_rate_note;
      AppCompatTextView actvActualDepositExchangeRateNote = ViewBindings.findChildViewById(rootView, id);
      if (actvActualDepositExchangeRateNote == null) {
        break missingId;
      }

      id = R.id.actv_choose_deposit_bank_title;
      AppCompatTextView actvChooseDepositBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvChooseDepositBankTitle == null) {
        break missingId;
      }

      id = R.id.actv_crypto_deposit_amount;
      AppCompatTextView actvCryptoDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoDepositAmount == null) {
        break missingId;
      }

      id = R.id.actv_crypto_deposit_amount_title;
      AppCompatTextView actvCryptoDepositAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoDepositAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_crypto_deposit_limit_info;
      AppCompatTextView actvCryptoDepositLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoDepositLimitInfo == null) {
        break missingId;
      }

      id = R.id.actv_crypto_deposit_note;
      AppCompatTextView actvCryptoDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoDepositNote == null) {
        break missingId;
      }

      // A lookup only checks that a view with the id exists below rootView. The generic result is
      // cast to the local variable's declared type at the assignment, so a view of an unrelated
      // class under the same id fails there with ClassCastException rather than with the
      // missing-view message.
      id = R.id.actv_deposit;
      AppCompatTextView actvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (actvDeposit == null) {
        break missingId;
      }

      id = R.id.actv_deposit_amount_error_info;
      AppCompatTextView actvDepositAmountErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositAmountErrorInfo == null) {
        break missingId;
      }

      id = R.id.actv_deposit_amount_title;
      AppCompatTextView actvDepositAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_deposit_amount_unit;
      AppCompatTextView actvDepositAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositAmountUnit == null) {
        break missingId;
      }

      id = R.id.actv_deposit_bank_note;
      AppCompatTextView actvDepositBankNote = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositBankNote == null) {
        break missingId;
      }

      id = R.id.actv_deposit_channel_title;
      AppCompatTextView actvDepositChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositChannelTitle == null) {
        break missingId;
      }

      id = R.id.actv_deposit_method_title;
      AppCompatTextView actvDepositMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositMethodTitle == null) {
        break missingId;
      }

      id = R.id.actv_depositor_name_title;
      AppCompatTextView actvDepositorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositorNameTitle == null) {
        break missingId;
      }

      id = R.id.actv_exchange_rate;
      AppCompatTextView actvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (actvExchangeRate == null) {
        break missingId;
      }

      id = R.id.actv_real_time_exchange_rate;
      AppCompatTextView actvRealTimeExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (actvRealTimeExchangeRate == null) {
        break missingId;
      }

      id = R.id.actv_select_deposit_wallet_title;
      AppCompatTextView actvSelectDepositWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectDepositWalletTitle == null) {
        break missingId;
      }

      id = R.id.actv_unique_transaction_reference_other_title;
      AppCompatTextView actvUniqueTransactionReferenceOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvUniqueTransactionReferenceOtherTitle == null) {
        break missingId;
      }

      id = R.id.actv_unique_transaction_reference_title;
      AppCompatTextView actvUniqueTransactionReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvUniqueTransactionReferenceTitle == null) {
        break missingId;
      }

      id = R.id.actv_upload_deposit_info;
      AppCompatTextView actvUploadDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadDepositInfo == null) {
        break missingId;
      }

      id = R.id.actv_upload_deposit_info_tips;
      AppCompatTextView actvUploadDepositInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadDepositInfoTips == null) {
        break missingId;
      }

      id = R.id.actv_upload_deposit_info_title;
      AppCompatTextView actvUploadDepositInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadDepositInfoTitle == null) {
        break missingId;
      }

      // The component-package widgets are found the same way as platform widgets. Their
      // constructors have already run during inflation, so any setup they do in construction is
      // finished before they are stored.
      id = R.id.bwi_renew_exchange_rate;
      ButtonWithIcon bwiRenewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (bwiRenewExchangeRate == null) {
        break missingId;
      }

      id = R.id.ccs;
      ContactCS ccs = ViewBindings.findChildViewById(rootView, id);
      if (ccs == null) {
        break missingId;
      }

      id = R.id.cg_quick_deposit_options;
      ChipGroup cgQuickDepositOptions = ViewBindings.findChildViewById(rootView, id);
      if (cgQuickDepositOptions == null) {
        break missingId;
      }

      id = R.id.cl_deposit_info;
      ConstraintLayout clDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDepositInfo == null) {
        break missingId;
      }

      id = R.id.cl_deposit_pending_info;
      // This lookup keeps the plain View type because the result is not stored itself but handed
      // to a nested binding. The null check here covers only the container, not the views inside
      // it.
      View clDepositPendingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDepositPendingInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception leaves this
      // method directly, and the ids still to be checked here are never reached or reported.
      LayoutDepositPendingInfoBinding bindingClDepositPendingInfo = LayoutDepositPendingInfoBinding.bind(clDepositPendingInfo);

      id = R.id.ew;
      ExpandableWallet ew = ViewBindings.findChildViewById(rootView, id);
      if (ew == null) {
        break missingId;
      }

      id = R.id.llc_actual_deposit_amount_caution;
      LinearLayoutCompat llcActualDepositAmountCaution = ViewBindings.findChildViewById(rootView, id);
      if (llcActualDepositAmountCaution == null) {
        break missingId;
      }

      id = R.id.mcv_upload_deposit_info_container;
      MaterialCardView mcvUploadDepositInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvUploadDepositInfoContainer == null) {
        break missingId;
      }

      id = R.id.os_deposit_bank;
      OutlinedSpinner osDepositBank = ViewBindings.findChildViewById(rootView, id);
      if (osDepositBank == null) {
        break missingId;
      }

      id = R.id.oti_account_holder;
      OutlinedTextInput otiAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (otiAccountHolder == null) {
        break missingId;
      }

      id = R.id.oti_account_wallet_address;
      OutlinedTextInput otiAccountWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (otiAccountWalletAddress == null) {
        break missingId;
      }

      id = R.id.oti_actual_deposit_amount;
      OutlinedTextInput otiActualDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiActualDepositAmount == null) {
        break missingId;
      }

      id = R.id.oti_branch;
      OutlinedTextInput otiBranch = ViewBindings.findChildViewById(rootView, id);
      if (otiBranch == null) {
        break missingId;
      }

      id = R.id.oti_deposit_amount;
      OutlinedTextInput otiDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiDepositAmount == null) {
        break missingId;
      }

      id = R.id.oti_depositor_name;
      OutlinedTextInput otiDepositorName = ViewBindings.findChildViewById(rootView, id);
      if (otiDepositorName == null) {
        break missingId;
      }

      id = R.id.oti_unique_transaction_reference;
      OutlinedTextInput otiUniqueTransactionReference = ViewBindings.findChildViewById(rootView, id);
      if (otiUniqueTransactionReference == null) {
        break missingId;
      }

      id = R.id.rv_deposit_channel;
      RecyclerView rvDepositChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositChannel == null) {
        break missingId;
      }

      id = R.id.rv_deposit_method;
      RecyclerView rvDepositMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositMethod == null) {
        break missingId;
      }

      id = R.id.tl_exchange_rate;
      TableLayout tlExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tlExchangeRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id checked above resolved
      // to a view, which is what allows every constructor parameter to carry @NonNull.
      id = R.id.vp2_select_deposit_wallet;
      ViewPager2 vp2SelectDepositWallet = ViewBindings.findChildViewById(rootView, id);
      if (vp2SelectDepositWallet == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout. The arguments follow the
      // constructor's parameter order, with the nested binding, not the raw container view, in the
      // clDepositPendingInfo slot.
      return new FragmentDepositBinding((ConstraintLayout) rootView, acivBankImage,
          acivUploadDepositInfoPhoto, acivUploadDepositInfoTipsPic, actvAccountHolderTitle,
          actvAccountWalletAddressTitle, actvActualDepositAmountNote1, actvActualDepositAmountNote2,
          actvActualDepositAmountNote2Title, actvActualDepositAmountTitle,
          actvActualDepositAmountUnit, actvActualDepositExchangeRateNote,
          actvChooseDepositBankTitle, actvCryptoDepositAmount, actvCryptoDepositAmountTitle,
          actvCryptoDepositLimitInfo, actvCryptoDepositNote, actvDeposit,
          actvDepositAmountErrorInfo, actvDepositAmountTitle, actvDepositAmountUnit,
          actvDepositBankNote, actvDepositChannelTitle, actvDepositMethodTitle,
          actvDepositorNameTitle, actvExchangeRate, actvRealTimeExchangeRate,
          actvSelectDepositWalletTitle, actvUniqueTransactionReferenceOtherTitle,
          actvUniqueTransactionReferenceTitle, actvUploadDepositInfo, actvUploadDepositInfoTips,
          actvUploadDepositInfoTitle, bwiRenewExchangeRate, ccs, cgQuickDepositOptions,
          clDepositInfo, bindingClDepositPendingInfo, ew, llcActualDepositAmountCaution,
          mcvUploadDepositInfoContainer, osDepositBank, otiAccountHolder, otiAccountWalletAddress,
          otiActualDepositAmount, otiBranch, otiDepositAmount, otiDepositorName,
          otiUniqueTransactionReference, rvDepositChannel, rvDepositMethod, tlExchangeRate,
          toolbar, vp2SelectDepositWallet);
    }
    // Because of the labelled block, id still holds the id of the first lookup that failed.
    // getResourceName turns it into "package:type/entry" form, for example
    // "com.example.ralranex:id/ew", so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when the bound tree lacks a required view, for example
    // when bind is given a tree from another layout or a view that is not the layout's root. If
    // the id itself were unknown to the resources, getResourceName would throw
    // Resources.NotFoundException before this line ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

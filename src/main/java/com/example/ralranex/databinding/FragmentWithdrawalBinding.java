/*
 * Binds the fragment_withdrawal layout to typed references: a ConstraintLayout root and 31
 * required children, made up of 19 AppCompatTextViews, two text inputs, two RecyclerViews, a
 * ViewPager2, a TableLayout, a LinearLayoutCompat, a toolbar and several component views. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an already inflated root to
 * bind. bind resolves each id in a fixed order and stops at the first one it cannot find, so one
 * failure reports only that view. Once built, the binding only exposes the views and keeps no
 * other state.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * delegate to bind.
 */
public final class FragmentWithdrawalBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is typed as ConstraintLayout because bind casts the root to it,
   * so an inflated root of any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and annotated non-null. bind refuses to build an instance if
   * any lookup returns null, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppCompatTextView actvActualWithdrawalAmountNote1;

  @NonNull
  public final AppCompatTextView actvActualWithdrawalAmountNote2;

  @NonNull
  public final AppCompatTextView actvActualWithdrawalAmountNote2Title;

  @NonNull
  public final AppCompatTextView actvActualWithdrawalAmountTitle;

  @NonNull
  public final AppCompatTextView actvActualWithdrawalAmountUnit;

  @NonNull
  public final AppCompatTextView actvActualWithdrawalExchangeRateNote;

  @NonNull
  public final AppCompatTextView actvCryptoWithdrawalAmount;

  @NonNull
  public final AppCompatTextView actvCryptoWithdrawalAmountTitle;

  @NonNull
  public final AppCompatTextView actvCryptoWithdrawalLimitInfo;

  @NonNull
  public final AppCompatTextView actvExchangeRate;

  @NonNull
  public final AppCompatTextView actvRealTimeExchangeRate;

  @NonNull
  public final AppCompatTextView actvWithdraw;

  @NonNull
  public final AppCompatTextView actvWithdrawalAmountErrorInfo;

  @NonNull
  public final AppCompatTextView actvWithdrawalAmountTitle;

  @NonNull
  public final AppCompatTextView actvWithdrawalAmountUnit;

  @NonNull
  public final AppCompatTextView actvWithdrawalCryptoCurrencyTitle;

  @NonNull
  public final AppCompatTextView actvWithdrawalMethodTitle;

  @NonNull
  public final AppCompatTextView actvWithdrawalNote;

  @NonNull
  public final AppCompatTextView actvWithdrawalWalletTitle;

  /**
   * Component views are looked up the same way as framework views. findChildViewById is generic,
   * so the declared local type in bind drives the cast, and a view with this id but of another
   * class makes that assignment throw ClassCastException.
   */
  @NonNull
  public final ButtonWithIcon bwiRenewExchangeRate;

  /**
   * ccs and ccsForExchangeRate share a type but are separate fields, each bound to its own id.
   */
  @NonNull
  public final ContactCS ccs;

  @NonNull
  public final ContactCS ccsForExchangeRate;

  @NonNull
  public final ExpandableWallet ew;

  @NonNull
  public final LinearLayoutCompat llcActualWithdrawalAmountCaution;

  @NonNull
  public final OutlinedTextInput otiActualWithdrawalAmount;

  @NonNull
  public final OutlinedTextInput otiWithdrawalAmount;

  @NonNull
  public final RecyclerView rvWithdrawalCryptoCurrency;

  @NonNull
  public final RecyclerView rvWithdrawalMethod;

  @NonNull
  public final TableLayout tlExchangeRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2WithdrawalWallet;

  /**
   * Takes the root plus 31 views in the same alphabetical order as the fields. bind must pass its
   * arguments in exactly this order; because many of them share the type AppCompatTextView, a
   * swapped pair would still compile.
   */
  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvActualWithdrawalAmountNote1,
      @NonNull AppCompatTextView actvActualWithdrawalAmountNote2,
      @NonNull AppCompatTextView actvActualWithdrawalAmountNote2Title,
      @NonNull AppCompatTextView actvActualWithdrawalAmountTitle,
      @NonNull AppCompatTextView actvActualWithdrawalAmountUnit,
      @NonNull AppCompatTextView actvActualWithdrawalExchangeRateNote,
      @NonNull AppCompatTextView actvCryptoWithdrawalAmount,
      @NonNull AppCompatTextView actvCryptoWithdrawalAmountTitle,
      @NonNull AppCompatTextView actvCryptoWithdrawalLimitInfo,
      @NonNull AppCompatTextView actvExchangeRate,
      @NonNull AppCompatTextView actvRealTimeExchangeRate, @NonNull AppCompatTextView actvWithdraw,
      @NonNull AppCompatTextView actvWithdrawalAmountErrorInfo,
      @NonNull AppCompatTextView actvWithdrawalAmountTitle,
      @NonNull AppCompatTextView actvWithdrawalAmountUnit,
      @NonNull AppCompatTextView actvWithdrawalCryptoCurrencyTitle,
      @NonNull AppCompatTextView actvWithdrawalMethodTitle,
      @NonNull AppCompatTextView actvWithdrawalNote,
      @NonNull AppCompatTextView actvWithdrawalWalletTitle,
      @NonNull ButtonWithIcon bwiRenewExchangeRate, @NonNull ContactCS ccs,
      @NonNull ContactCS ccsForExchangeRate, @NonNull ExpandableWallet ew,
      @NonNull LinearLayoutCompat llcActualWithdrawalAmountCaution,
      @NonNull OutlinedTextInput otiActualWithdrawalAmount,
      @NonNull OutlinedTextInput otiWithdrawalAmount,
      @NonNull RecyclerView rvWithdrawalCryptoCurrency, @NonNull RecyclerView rvWithdrawalMethod,
      @NonNull TableLayout tlExchangeRate, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vp2WithdrawalWallet) {
    // Stores the references as given, with no checks; the null-safety of the fields rests entirely
    // on bind.
    this.rootView = rootView;
    this.actvActualWithdrawalAmountNote1 = actvActualWithdrawalAmountNote1;
    this.actvActualWithdrawalAmountNote2 = actvActualWithdrawalAmountNote2;
    this.actvActualWithdrawalAmountNote2Title = actvActualWithdrawalAmountNote2Title;
    this.actvActualWithdrawalAmountTitle = actvActualWithdrawalAmountTitle;
    this.actvActualWithdrawalAmountUnit = actvActualWithdrawalAmountUnit;
    this.actvActualWithdrawalExchangeRateNote = actvActualWithdrawalExchangeRateNote;
    this.actvCryptoWithdrawalAmount = actvCryptoWithdrawalAmount;
    this.actvCryptoWithdrawalAmountTitle = actvCryptoWithdrawalAmountTitle;
    this.actvCryptoWithdrawalLimitInfo = actvCryptoWithdrawalLimitInfo;
    this.actvExchangeRate = actvExchangeRate;
    this.actvRealTimeExchangeRate = actvRealTimeExchangeRate;
    this.actvWithdraw = actvWithdraw;
    this.actvWithdrawalAmountErrorInfo = actvWithdrawalAmountErrorInfo;
    this.actvWithdrawalAmountTitle = actvWithdrawalAmountTitle;
    this.actvWithdrawalAmountUnit = actvWithdrawalAmountUnit;
    this.actvWithdrawalCryptoCurrencyTitle = actvWithdrawalCryptoCurrencyTitle;
    this.actvWithdrawalMethodTitle = actvWithdrawalMethodTitle;
    this.actvWithdrawalNote = actvWithdrawalNote;
    this.actvWithdrawalWalletTitle = actvWithdrawalWalletTitle;
    this.bwiRenewExchangeRate = bwiRenewExchangeRate;
    this.ccs = ccs;
    this.ccsForExchangeRate = ccsForExchangeRate;
    this.ew = ew;
    this.llcActualWithdrawalAmountCaution = llcActualWithdrawalAmountCaution;
    this.otiActualWithdrawalAmount = otiActualWithdrawalAmount;
    this.otiWithdrawalAmount = otiWithdrawalAmount;
    this.rvWithdrawalCryptoCurrency = rvWithdrawalCryptoCurrency;
    this.rvWithdrawalMethod = rvWithdrawalMethod;
    this.tlExchangeRate = tlExchangeRate;
    this.toolbar = toolbar;
    this.vp2WithdrawalWallet = vp2WithdrawalWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root both to search its children and to cast it.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The view is
    // added before bind runs, so if a child is missing the exception is thrown after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere. The lookups search the root's descendants through
   * its children, so the root itself is never matched by these ids.
   */
  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets one shared error path at its end serve all 31 lookups, since each
    // null check breaks out with id still set to the id it just tried. For example, if all 19 text
    // views resolve but bwi_renew_exchange_rate is absent, id holds R.id.bwi_renew_exchange_rate
    // at the break, and the later ids are never looked up.
    missingId: {
      // id is assigned before each lookup, not after, so a break reports the view that failed
      // rather than the last one that was found.
      id = R.id.actv_actual_withdrawal_amount_note1;
      AppCompatTextView actvActualWithdrawalAmountNote1 = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalAmountNote1 == null) {
        break missingId;
      }

      id = R.id.actv_actual_withdrawal_amount_note2;
      AppCompatTextView actvActualWithdrawalAmountNote2 = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalAmountNote2 == null) {
        break missingId;
      }

      id = R.id.actv_actual_withdrawal_amount_note2_title;
      AppCompatTextView actvActualWithdrawalAmountNote2Title = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalAmountNote2Title == null) {
        break missingId;
      }

      id = R.id.actv_actual_withdrawal_amount_title;
      AppCompatTextView actvActualWithdrawalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_actual_withdrawal_amount_unit;
      AppCompatTextView actvActualWithdrawalAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalAmountUnit == null) {
        break missingId;
      }

      id = R.id.actv_actual_withdrawal_exchange_rate_note;
      AppCompatTextView actvActualWithdrawalExchangeRateNote = ViewBindings.findChildViewById(rootView, id);
      if (actvActualWithdrawalExchangeRateNote == null) {
        break missingId;
      }

      id = R.id.actv_crypto_withdrawal_amount;
      AppCompatTextView actvCryptoWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.actv_crypto_withdrawal_amount_title;
      AppCompatTextView actvCryptoWithdrawalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoWithdrawalAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_crypto_withdrawal_limit_info;
      AppCompatTextView actvCryptoWithdrawalLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvCryptoWithdrawalLimitInfo == null) {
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

      id = R.id.actv_withdraw;
      AppCompatTextView actvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdraw == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_amount_error_info;
      AppCompatTextView actvWithdrawalAmountErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalAmountErrorInfo == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_amount_title;
      AppCompatTextView actvWithdrawalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalAmountTitle == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_amount_unit;
      AppCompatTextView actvWithdrawalAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalAmountUnit == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_crypto_currency_title;
      AppCompatTextView actvWithdrawalCryptoCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalCryptoCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_method_title;
      AppCompatTextView actvWithdrawalMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalMethodTitle == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_note;
      AppCompatTextView actvWithdrawalNote = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalNote == null) {
        break missingId;
      }

      id = R.id.actv_withdrawal_wallet_title;
      AppCompatTextView actvWithdrawalWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvWithdrawalWalletTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout lacking several of these views names only the
      // earliest one in this order, and the next missing view appears on a later call.
      id = R.id.bwi_renew_exchange_rate;
      ButtonWithIcon bwiRenewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (bwiRenewExchangeRate == null) {
        break missingId;
      }

      // The two ContactCS lookups use different ids. findChildViewById returns the first match in
      // child order, so each id must be unique within this layout for each field to get its own
      // view.
      id = R.id.ccs;
      ContactCS ccs = ViewBindings.findChildViewById(rootView, id);
      if (ccs == null) {
        break missingId;
      }

      id = R.id.ccs_for_exchange_rate;
      ContactCS ccsForExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (ccsForExchangeRate == null) {
        break missingId;
      }

      id = R.id.ew;
      ExpandableWallet ew = ViewBindings.findChildViewById(rootView, id);
      if (ew == null) {
        break missingId;
      }

      id = R.id.llc_actual_withdrawal_amount_caution;
      LinearLayoutCompat llcActualWithdrawalAmountCaution = ViewBindings.findChildViewById(rootView, id);
      if (llcActualWithdrawalAmountCaution == null) {
        break missingId;
      }

      id = R.id.oti_actual_withdrawal_amount;
      OutlinedTextInput otiActualWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiActualWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.oti_withdrawal_amount;
      OutlinedTextInput otiWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiWithdrawalAmount == null) {
        break missingId;
      }

      // The binding only finds the two RecyclerViews and sets no adapter or layout manager on
      // them, so the caller has to set those.
      id = R.id.rv_withdrawal_crypto_currency;
      RecyclerView rvWithdrawalCryptoCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalCryptoCurrency == null) {
        break missingId;
      }

      id = R.id.rv_withdrawal_method;
      RecyclerView rvWithdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalMethod == null) {
        break missingId;
      }

      id = R.id.tl_exchange_rate;
      TableLayout tlExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tlExchangeRate == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so R.id.toolbar here is the same int used
      // by the other bindings. bind still searches only under this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required view; getting past this check means all 31 lookups succeeded.
      id = R.id.vp2_withdrawal_wallet;
      ViewPager2 vp2WithdrawalWallet = ViewBindings.findChildViewById(rootView, id);
      if (vp2WithdrawalWallet == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds, so a missing child is
      // reported first. A root of the wrong class surfaces as ClassCastException only when all the
      // children exist.
      return new FragmentWithdrawalBinding((ConstraintLayout) rootView,
          actvActualWithdrawalAmountNote1, actvActualWithdrawalAmountNote2,
          actvActualWithdrawalAmountNote2Title, actvActualWithdrawalAmountTitle,
          actvActualWithdrawalAmountUnit, actvActualWithdrawalExchangeRateNote,
          actvCryptoWithdrawalAmount, actvCryptoWithdrawalAmountTitle,
          actvCryptoWithdrawalLimitInfo, actvExchangeRate, actvRealTimeExchangeRate,
          actvWithdraw, actvWithdrawalAmountErrorInfo, actvWithdrawalAmountTitle,
          actvWithdrawalAmountUnit, actvWithdrawalCryptoCurrencyTitle, actvWithdrawalMethodTitle,
          actvWithdrawalNote, actvWithdrawalWalletTitle, bwiRenewExchangeRate, ccs,
          ccsForExchangeRate, ew, llcActualWithdrawalAmountCaution, otiActualWithdrawalAmount,
          otiWithdrawalAmount, rvWithdrawalCryptoCurrency, rvWithdrawalMethod, tlExchangeRate,
          toolbar, vp2WithdrawalWallet);
    }
    // getResourceName gives the full package:type/entry form of the id for the message. The
    // variable reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException with the resource name appended, the same
    // form FragmentWebviewBinding uses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_my_commission layout, or takes an already inflated root, and resolves
 * thirteen child views into final fields so callers reach them without further id lookups. Both
 * inflate overloads end in bind. bind looks up every required id, throws on the first one that is
 * absent, and only then calls the private constructor, so an instance exists only when all of its
 * fields are non-null. The entry for the included no-data view is stored as its own
 * ViewListNoDataBinding, built from the view that was found. getRoot returns the same
 * ConstraintLayout that was passed to bind.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedSpinner;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.QuickOption;
import com.example.ralranex.component.Toolbar;

public final class FragmentMyCommissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, so the
   * binding's view tree has a single entry point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvDateTitle;

  @NonNull
  public final AppCompatTextView actvHyphen;

  @NonNull
  public final AppCompatTextView actvReferralStateTitle;

  /**
   * Nested binding for the included no-data view, which exposes that view's own children through
   * its fields rather than a bare View.
   */
  @NonNull
  public final ViewListNoDataBinding clListNoData;

  @NonNull
  public final OutlinedSpinner osReferralState;

  @NonNull
  public final OutlinedTextInput otiEndDate;

  @NonNull
  public final OutlinedTextInput otiStartDate;

  @NonNull
  public final QuickOption qoFifteenDaysBefore;

  @NonNull
  public final QuickOption qoSevenDaysBefore;

  @NonNull
  public final QuickOption qoToday;

  @NonNull
  public final QuickOption qoYesterday;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentMyCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDateTitle, @NonNull AppCompatTextView actvHyphen,
      @NonNull AppCompatTextView actvReferralStateTitle, @NonNull ViewListNoDataBinding clListNoData,
      @NonNull OutlinedSpinner osReferralState, @NonNull OutlinedTextInput otiEndDate,
      @NonNull OutlinedTextInput otiStartDate, @NonNull QuickOption qoFifteenDaysBefore,
      @NonNull QuickOption qoSevenDaysBefore, @NonNull QuickOption qoToday,
      @NonNull QuickOption qoYesterday, @NonNull RecyclerView rvRecords, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actvDateTitle = actvDateTitle;
    this.actvHyphen = actvHyphen;
    this.actvReferralStateTitle = actvReferralStateTitle;
    this.clListNoData = clListNoData;
    this.osReferralState = osReferralState;
    this.otiEndDate = otiEndDate;
    this.otiStartDate = otiStartDate;
    this.qoFifteenDaysBefore = qoFifteenDaysBefore;
    this.qoSevenDaysBefore = qoSevenDaysBefore;
    this.qoToday = qoToday;
    this.qoYesterday = qoYesterday;
    this.rvRecords = rvRecords;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but false is always passed
    // and attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyCommissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break out to the shared error code below. Leaving
    // the block normally is impossible because it ends in a return.
    missingId: {
      id = R.id.actv_date_title;
      AppCompatTextView actvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDateTitle == null) {
        break missingId;
      }

      id = R.id.actv_hyphen;
      AppCompatTextView actvHyphen = ViewBindings.findChildViewById(rootView, id);
      if (actvHyphen == null) {
        break missingId;
      }

      id = R.id.actv_referral_state_title;
      AppCompatTextView actvReferralStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvReferralStateTitle == null) {
        break missingId;
      }

      id = R.id.cl_list_no_data;
      View clListNoData = ViewBindings.findChildViewById(rootView, id);
      if (clListNoData == null) {
        break missingId;
      }
      // The view found under cl_list_no_data is wrapped in its own binding here. This happens
      // after the null check, so the nested bind never receives null.
      ViewListNoDataBinding binding_clListNoData = ViewListNoDataBinding.bind(clListNoData);

      id = R.id.os_referral_state;
      OutlinedSpinner osReferralState = ViewBindings.findChildViewById(rootView, id);
      if (osReferralState == null) {
        break missingId;
      }

      id = R.id.oti_end_date;
      OutlinedTextInput otiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (otiEndDate == null) {
        break missingId;
      }

      id = R.id.oti_start_date;
      OutlinedTextInput otiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (otiStartDate == null) {
        break missingId;
      }

      id = R.id.qo_fifteen_days_before;
      QuickOption qoFifteenDaysBefore = ViewBindings.findChildViewById(rootView, id);
      if (qoFifteenDaysBefore == null) {
        break missingId;
      }

      id = R.id.qo_seven_days_before;
      QuickOption qoSevenDaysBefore = ViewBindings.findChildViewById(rootView, id);
      if (qoSevenDaysBefore == null) {
        break missingId;
      }

      id = R.id.qo_today;
      QuickOption qoToday = ViewBindings.findChildViewById(rootView, id);
      if (qoToday == null) {
        break missingId;
      }

      id = R.id.qo_yesterday;
      QuickOption qoYesterday = ViewBindings.findChildViewById(rootView, id);
      if (qoYesterday == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. For any other root type this cast throws
      // ClassCastException, after all lookups have succeeded.
      return new FragmentMyCommissionBinding((ConstraintLayout) rootView, actvDateTitle, actvHyphen,
          actvReferralStateTitle, binding_clListNoData, osReferralState, otiEndDate, otiStartDate,
          qoFifteenDaysBefore, qoSevenDaysBefore, qoToday, qoYesterday, rvRecords, toolbar);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if qo_today is absent, the break happens there, qo_yesterday, rv_records and toolbar are
    // never looked up, and the message gives qo_today's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

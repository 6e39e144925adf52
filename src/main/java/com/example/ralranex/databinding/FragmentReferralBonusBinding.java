/*
 * Gives typed access to the views of the referral bonus list screen, using the same
 * inflate-then-bind flow and the same missing-id error as the referral screen binding. The one
 * difference is the no-data area: bind finds it as a plain View and then hands it to
 * ViewListNoDataBinding.bind. The result is a nested binding, and the no-data views are reached
 * through it rather than through fields of this class. All other fields are direct view references
 * that bind has found beneath the root.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private, and each instance is tied to
 * the views of one inflation.
 */
public final class FragmentReferralBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvDateTitle;

  @NonNull
  public final AppCompatTextView actvHyphen;

  @NonNull
  public final AppCompatTextView actvReferralStateTitle;

  @NonNull
  public final AppCompatTextView actvTotalReferrerBonus;

  /**
   * Holds a nested binding instead of a view, so callers reach the no-data views through this
   * object's own fields.
   */
  @NonNull
  public final ViewListNoDataBinding clListNoData;

  @NonNull
  public final MaterialCardView mcvTotalReferrerBonus;

  /**
   * OutlinedSpinner, OutlinedTextInput and QuickOption are project component classes, and bind
   * checks the found view against each declared type when it assigns it.
   */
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

  /**
   * Only the RecyclerView itself is bound here; its adapter and items are not set up by this
   * class.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReferralBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDateTitle, @NonNull AppCompatTextView actvHyphen,
      @NonNull AppCompatTextView actvReferralStateTitle,
      @NonNull AppCompatTextView actvTotalReferrerBonus,
      @NonNull ViewListNoDataBinding clListNoData, @NonNull MaterialCardView mcvTotalReferrerBonus,
      @NonNull OutlinedSpinner osReferralState, @NonNull OutlinedTextInput otiEndDate,
      @NonNull OutlinedTextInput otiStartDate, @NonNull QuickOption qoFifteenDaysBefore,
      @NonNull QuickOption qoSevenDaysBefore, @NonNull QuickOption qoToday,
      @NonNull QuickOption qoYesterday, @NonNull RecyclerView rvRecords, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actvDateTitle = actvDateTitle;
    this.actvHyphen = actvHyphen;
    this.actvReferralStateTitle = actvReferralStateTitle;
    this.actvTotalReferrerBonus = actvTotalReferrerBonus;
    this.clListNoData = clListNoData;
    this.mcvTotalReferrerBonus = mcvTotalReferrerBonus;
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
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_referral_bonus, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.actv_total_referrer_bonus;
      AppCompatTextView actvTotalReferrerBonus = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalReferrerBonus == null) {
        break missingId;
      }

      id = R.id.cl_list_no_data;
      // Found as a plain View, because only its presence is checked here; its typed access comes
      // from the nested binding created next.
      View clListNoData = ViewBindings.findChildViewById(rootView, id);
      if (clListNoData == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a missing later id still
      // makes this method throw after the nested binding has been built.
      ViewListNoDataBinding binding_clListNoData = ViewListNoDataBinding.bind(clListNoData);

      id = R.id.mcv_total_referrer_bonus;
      MaterialCardView mcvTotalReferrerBonus = ViewBindings.findChildViewById(rootView, id);
      if (mcvTotalReferrerBonus == null) {
        break missingId;
      }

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

      // Receives the nested binding, not the raw no-data view; rootView is cast here, so a root
      // that is not a ConstraintLayout throws a ClassCastException at this point.
      return new FragmentReferralBonusBinding((ConstraintLayout) rootView, actvDateTitle,
          actvHyphen, actvReferralStateTitle, actvTotalReferrerBonus, binding_clListNoData,
          mcvTotalReferrerBonus, osReferralState, otiEndDate, otiStartDate, qoFifteenDaysBefore,
          qoSevenDaysBefore, qoToday, qoYesterday, rvRecords, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the layout mismatch at binding time instead of returning a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

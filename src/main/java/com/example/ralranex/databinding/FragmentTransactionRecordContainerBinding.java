/*
 * Holds typed references to the eleven views of the transaction-record container layout: two text
 * views, two OutlinedTextInput fields, four QuickOption views, a TabLayout, the Toolbar and a
 * ViewPager2. inflate creates the tree and passes its root to bind. bind finds each child by ID,
 * stops at the first one missing and throws with that ID's resource name, or else builds the
 * binding through the private constructor. Callers read the public final fields directly, and none
 * is reassigned after construction.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.QuickOption;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTransactionRecordContainerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvDateTitle;

  @NonNull
  public final AppCompatTextView actvHyphen;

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
  public final TabLayout tl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and several
   * neighbours share a type, such as otiEndDate and otiStartDate or the four QuickOption views, so
   * a swapped pair at the call in bind would still compile.
   */
  private FragmentTransactionRecordContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDateTitle, @NonNull AppCompatTextView actvHyphen,
      @NonNull OutlinedTextInput otiEndDate, @NonNull OutlinedTextInput otiStartDate,
      @NonNull QuickOption qoFifteenDaysBefore, @NonNull QuickOption qoSevenDaysBefore,
      @NonNull QuickOption qoToday, @NonNull QuickOption qoYesterday, @NonNull TabLayout tl,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.actvDateTitle = actvDateTitle;
    this.actvHyphen = actvHyphen;
    this.otiEndDate = otiEndDate;
    this.otiStartDate = otiStartDate;
    this.qoFifteenDaysBefore = qoFifteenDaysBefore;
    this.qoSevenDaysBefore = qoSevenDaysBefore;
    this.qoToday = qoToday;
    this.qoYesterday = qoYesterday;
    this.tl = tl;
    this.toolbar = toolbar;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionRecordContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create LayoutParams for the root. The root's layout_
    // attributes therefore take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionRecordContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. When a parent is
    // given, the inflater still uses it to create the root's LayoutParams before the manual
    // addView below.
    View root = inflater.inflate(R.layout.fragment_transaction_record_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionRecordContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names, and this order decides which ID is
      // reported when several are absent. For example, with both actv_hyphen and vp2 missing, only
      // actv_hyphen is named.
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

      id = R.id.oti_end_date;
      // findChildViewById returns whatever type the variable asks for. If the view carrying this
      // ID is not an OutlinedTextInput, this assignment throws ClassCastException rather than the
      // missing-view error.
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

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search covers only rootView's descendants, so a view with the ID toolbar in another
      // tree cannot be picked up here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes the layout root
      // is a ConstraintLayout.
      return new FragmentTransactionRecordContainerBinding((ConstraintLayout) rootView,
          actvDateTitle, actvHyphen, otiEndDate, otiStartDate, qoFifteenDaysBefore,
          qoSevenDaysBefore, qoToday, qoYesterday, tl, toolbar, vp2);
    }
    // id still holds the ID of the lookup that failed, so the message names that view, for example
    // ending in ":id/qo_today". Views already found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

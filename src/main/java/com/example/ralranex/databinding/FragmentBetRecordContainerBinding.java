/*
 * Wraps the fragment_bet_record_container layout so callers reach its seventeen child views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout, which
 * hands the new root to bind, or call bind directly on a root they already hold. bind looks up
 * every child by id in a fixed order and throws at the first one that is absent. It builds the
 * binding only when all seventeen are present, so every field of a constructed instance is
 * non-null. The binding holds no other state, and getRoot returns the same root object that bind
 * received.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedSpinner;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.QuickOption;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBetRecordContainerBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from the lookup bind made for its matching R.id entry. The
   * barrier and guideline are required like every other child, so a layout that drops either one
   * makes bind throw.
   */
  @NonNull
  public final AppCompatTextView actvDateTitle;

  @NonNull
  public final AppCompatTextView actvGameTypeTitle;

  @NonNull
  public final AppCompatTextView actvHyphen;

  @NonNull
  public final AppCompatTextView actvSettleStateTitle;

  @NonNull
  public final Barrier barrierOutlinedSpinnerBottom;

  @NonNull
  public final Guideline guidelineHorizontal28;

  @NonNull
  public final OutlinedSpinner osGameType;

  @NonNull
  public final OutlinedSpinner osSettleState;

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
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does no checks of its own.
   */
  private FragmentBetRecordContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDateTitle, @NonNull AppCompatTextView actvGameTypeTitle,
      @NonNull AppCompatTextView actvHyphen, @NonNull AppCompatTextView actvSettleStateTitle,
      @NonNull Barrier barrierOutlinedSpinnerBottom, @NonNull Guideline guidelineHorizontal28,
      @NonNull OutlinedSpinner osGameType, @NonNull OutlinedSpinner osSettleState,
      @NonNull OutlinedTextInput otiEndDate, @NonNull OutlinedTextInput otiStartDate,
      @NonNull QuickOption qoFifteenDaysBefore, @NonNull QuickOption qoSevenDaysBefore,
      @NonNull QuickOption qoToday, @NonNull QuickOption qoYesterday, @NonNull TabLayout tl,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.actvDateTitle = actvDateTitle;
    this.actvGameTypeTitle = actvGameTypeTitle;
    this.actvHyphen = actvHyphen;
    this.actvSettleStateTitle = actvSettleStateTitle;
    this.barrierOutlinedSpinnerBottom = barrierOutlinedSpinnerBottom;
    this.guidelineHorizontal28 = guidelineHorizontal28;
    this.osGameType = osGameType;
    this.osSettleState = osSettleState;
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

  /**
   * Convenience form with no parent: the root is inflated without parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentBetRecordContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRecordContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the add, if wanted, happens explicitly below. Passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bet_record_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBetRecordContainerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id" for the error message.
    int id;
    // A labeled block: reaching its end through break skips the return and falls through to the
    // throw below, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and the first absent view wins. For example, if both tl
      // and toolbar are missing, the message names tl, because the break at its check happens
      // before toolbar is searched.
      id = R.id.actv_date_title;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // result is cast by the assignment, so a view of another class under this id fails with a
      // ClassCastException rather than the missing-view error.
      AppCompatTextView actvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDateTitle == null) {
        break missingId;
      }

      id = R.id.actv_game_type_title;
      AppCompatTextView actvGameTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvGameTypeTitle == null) {
        break missingId;
      }

      id = R.id.actv_hyphen;
      AppCompatTextView actvHyphen = ViewBindings.findChildViewById(rootView, id);
      if (actvHyphen == null) {
        break missingId;
      }

      id = R.id.actv_settle_state_title;
      AppCompatTextView actvSettleStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSettleStateTitle == null) {
        break missingId;
      }

      id = R.id.barrier_outlined_spinner_bottom;
      Barrier barrierOutlinedSpinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierOutlinedSpinnerBottom == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_28;
      Guideline guidelineHorizontal28 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal28 == null) {
        break missingId;
      }

      id = R.id.os_game_type;
      OutlinedSpinner osGameType = ViewBindings.findChildViewById(rootView, id);
      if (osGameType == null) {
        break missingId;
      }

      id = R.id.os_settle_state;
      OutlinedSpinner osSettleState = ViewBindings.findChildViewById(rootView, id);
      if (osSettleState == null) {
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

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView throws a
      // ClassCastException if the root given to bind is some other view type.
      return new FragmentBetRecordContainerBinding((ConstraintLayout) rootView, actvDateTitle,
          actvGameTypeTitle, actvHyphen, actvSettleStateTitle, barrierOutlinedSpinnerBottom,
          guidelineHorizontal28, osGameType, osSettleState, otiEndDate, otiStartDate,
          qoFifteenDaysBefore, qoSevenDaysBefore, qoToday, qoYesterday, tl, toolbar, vp2);
    }
    // getResourceName turns the saved int id back into its full resource name for the message. It
    // runs only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name rather than as a null
    // return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

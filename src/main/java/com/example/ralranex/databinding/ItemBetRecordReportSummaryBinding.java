/*
 * Binds the item_bet_record_report_summary layout to typed references. inflate turns the layout
 * into a view tree and hands its root to bind. bind looks up seven required children by ID and
 * passes them, with the root, to the private constructor. Callers can inflate a fresh tree or call
 * bind on a tree they already have; both paths end in bind, so the same ID checks apply. The
 * resulting object holds only final view references and no other state.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBetRecordReportSummaryBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, so binding a root of any
   * other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvBetAmount;

  @NonNull
  public final AppCompatTextView actvBetCount;

  @NonNull
  public final AppCompatTextView actvBetId;

  @NonNull
  public final AppCompatTextView actvBetWinLose;

  @NonNull
  public final AppCompatTextView actvBetWinLoseTitle;

  @NonNull
  public final MaterialCardView mcvHeader;

  @NonNull
  public final TableLayout tlBottom;

  private ItemBetRecordReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvBetAmount, @NonNull AppCompatTextView actvBetCount,
      @NonNull AppCompatTextView actvBetId, @NonNull AppCompatTextView actvBetWinLose,
      @NonNull AppCompatTextView actvBetWinLoseTitle, @NonNull MaterialCardView mcvHeader,
      @NonNull TableLayout tlBottom) {
    this.rootView = rootView;
    this.actvBetAmount = actvBetAmount;
    this.actvBetCount = actvBetCount;
    this.actvBetId = actvBetId;
    this.actvBetWinLose = actvBetWinLose;
    this.actvBetWinLoseTitle = actvBetWinLoseTitle;
    this.mcvHeader = mcvHeader;
    this.tlBottom = tlBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetRecordReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetRecordReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout's root; the parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.item_bet_record_report_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetRecordReportSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.actv_bet_amount;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is checked against the local's type, so a child with this ID but another class throws
      // ClassCastException here.
      AppCompatTextView actvBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvBetAmount == null) {
        break missingId;
      }

      id = R.id.actv_bet_count;
      AppCompatTextView actvBetCount = ViewBindings.findChildViewById(rootView, id);
      if (actvBetCount == null) {
        break missingId;
      }

      id = R.id.actv_bet_id;
      AppCompatTextView actvBetId = ViewBindings.findChildViewById(rootView, id);
      if (actvBetId == null) {
        break missingId;
      }

      id = R.id.actv_bet_win_lose;
      AppCompatTextView actvBetWinLose = ViewBindings.findChildViewById(rootView, id);
      if (actvBetWinLose == null) {
        break missingId;
      }

      id = R.id.actv_bet_win_lose_title;
      AppCompatTextView actvBetWinLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvBetWinLoseTitle == null) {
        break missingId;
      }

      id = R.id.mcv_header;
      MaterialCardView mcvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvHeader == null) {
        break missingId;
      }

      id = R.id.tl_bottom;
      TableLayout tlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tlBottom == null) {
        break missingId;
      }

      return new ItemBetRecordReportSummaryBinding((ConstraintLayout) rootView, actvBetAmount,
          actvBetCount, actvBetId, actvBetWinLose, actvBetWinLoseTitle, mcvHeader, tlBottom);
    }
    // id still holds the lookup that failed; for a missing actv_bet_win_lose the message ends in
    // id/actv_bet_win_lose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bet_record_report_list layout: six text views and a MaterialCardView header under
 * a ConstraintLayout root, held as final fields. inflate creates the view tree and passes its root
 * to bind, which is the only path that builds instances, after confirming that all seven children
 * exist. The lookup order fixes which ID appears in the error when more than one view is absent.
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

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBetRecordReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name mirrors the ID actv_bet_aomunt, so a change to that ID in the layout must be
   * matched here and in callers.
   */
  @NonNull
  public final AppCompatTextView actvBetAomunt;

  @NonNull
  public final AppCompatTextView actvBetCount;

  @NonNull
  public final AppCompatTextView actvBetWinLose;

  @NonNull
  public final AppCompatTextView actvBetWinLoseTitle;

  @NonNull
  public final AppCompatTextView actvIndex;

  @NonNull
  public final AppCompatTextView actvType;

  /**
   * Uses the same R.id.mcv_header constant as the bet record item. IDs are app-wide, so each
   * binding searches only its own root's subtree.
   */
  @NonNull
  public final MaterialCardView mcvHeader;

  private ItemBetRecordReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvBetAomunt, @NonNull AppCompatTextView actvBetCount,
      @NonNull AppCompatTextView actvBetWinLose, @NonNull AppCompatTextView actvBetWinLoseTitle,
      @NonNull AppCompatTextView actvIndex, @NonNull AppCompatTextView actvType,
      @NonNull MaterialCardView mcvHeader) {
    this.rootView = rootView;
    this.actvBetAomunt = actvBetAomunt;
    this.actvBetCount = actvBetCount;
    this.actvBetWinLose = actvBetWinLose;
    this.actvBetWinLoseTitle = actvBetWinLoseTitle;
    this.actvIndex = actvIndex;
    this.actvType = actvType;
    this.mcvHeader = mcvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetRecordReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetRecordReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the root is attached afterwards only when
    // attachToParent is true. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_bet_record_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetRecordReportListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first of seven lookups. With actv_bet_aomunt present but actv_bet_count missing, the
      // break leaves id at actv_bet_count and skips the constructor.
      id = R.id.actv_bet_aomunt;
      AppCompatTextView actvBetAomunt = ViewBindings.findChildViewById(rootView, id);
      if (actvBetAomunt == null) {
        break missingId;
      }

      id = R.id.actv_bet_count;
      AppCompatTextView actvBetCount = ViewBindings.findChildViewById(rootView, id);
      if (actvBetCount == null) {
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

      id = R.id.actv_index;
      AppCompatTextView actvIndex = ViewBindings.findChildViewById(rootView, id);
      if (actvIndex == null) {
        break missingId;
      }

      id = R.id.actv_type;
      AppCompatTextView actvType = ViewBindings.findChildViewById(rootView, id);
      if (actvType == null) {
        break missingId;
      }

      id = R.id.mcv_header;
      MaterialCardView mcvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemBetRecordReportListBinding((ConstraintLayout) rootView, actvBetAomunt,
          actvBetCount, actvBetWinLose, actvBetWinLoseTitle, actvIndex, actvType, mcvHeader);
    }
    // Control reaches this line only through a break out of the labeled block, never after the
    // return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

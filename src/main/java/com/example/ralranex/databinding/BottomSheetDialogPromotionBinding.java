/*
 * View binding for the bottom_sheet_dialog_promotion layout, whose root is a MaterialCardView.
 * inflate creates the tree, optionally adds it to a parent, and always finishes in bind. bind
 * looks up eight required children in a fixed order and stores them in public final fields. The
 * first child that is not found stops binding with a NullPointerException naming its resource. A
 * root of another type fails the final cast with ClassCastException.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedTextInput;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetDialogPromotionBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final AppCompatImageView acivClose;

  public final AppCompatTextView actvAllowedGames;

  public final AppCompatTextView actvApplicationLimit;

  public final AppCompatTextView actvApply;

  public final AppCompatTextView actvTitle;

  public final AppCompatTextView actvTurnoverRequirement;

  /**
   * This field is typed as the app's OutlinedTextInput, so the view with id oti_apply_amount must
   * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException
   * instead of taking the missing-view path.
   */
  public final OutlinedTextInput otiApplyAmount;

  public final TableLayout tlSomeInfo;

  private BottomSheetDialogPromotionBinding(MaterialCardView rootView,
      AppCompatImageView acivClose, AppCompatTextView actvAllowedGames,
      AppCompatTextView actvApplicationLimit, AppCompatTextView actvApply,
      AppCompatTextView actvTitle, AppCompatTextView actvTurnoverRequirement,
      OutlinedTextInput otiApplyAmount, TableLayout tlSomeInfo) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvAllowedGames = actvAllowedGames;
    this.actvApplicationLimit = actvApplicationLimit;
    this.actvApply = actvApply;
    this.actvTitle = actvTitle;
    this.actvTurnoverRequirement = actvTurnoverRequirement;
    this.otiApplyAmount = otiApplyAmount;
    this.tlSomeInfo = tlSomeInfo;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static BottomSheetDialogPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params from it. Attaching
   * happens separately through addView, which needs a non-null parent when attachToParent is true.
   */
  public static BottomSheetDialogPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDialogPromotionBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the child that
      // failed. If several children are absent, only the earliest one in this order is named.
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_allowed_games;
      AppCompatTextView actvAllowedGames = ViewBindings.findChildViewById(rootView, id);
      if (actvAllowedGames == null) {
        break missingId;
      }

      id = R.id.actv_application_limit;
      AppCompatTextView actvApplicationLimit = ViewBindings.findChildViewById(rootView, id);
      if (actvApplicationLimit == null) {
        break missingId;
      }

      id = R.id.actv_apply;
      AppCompatTextView actvApply = ViewBindings.findChildViewById(rootView, id);
      if (actvApply == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.actv_turnover_requirement;
      AppCompatTextView actvTurnoverRequirement = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverRequirement == null) {
        break missingId;
      }

      id = R.id.oti_apply_amount;
      OutlinedTextInput otiApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (otiApplyAmount == null) {
        break missingId;
      }

      id = R.id.tl_some_info;
      TableLayout tlSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlSomeInfo == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root cast happens here,
      // after the children were found.
      return new BottomSheetDialogPromotionBinding((MaterialCardView) rootView, acivClose,
          actvAllowedGames, actvApplicationLimit, actvApply, actvTitle, actvTurnoverRequirement,
          otiApplyAmount, tlSomeInfo);
    }
    // getResourceName maps the int id back to its full resource name for the message, for example
    // a name ending in id/actv_apply when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

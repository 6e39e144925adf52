/*
 * Wraps the item_my_promotion layout, whose root is a MaterialCardView: the inflate overloads
 * inflate the layout and pass the root to bind, which looks up nineteen child views by id. These
 * are image views, text views, two constraint Barriers, two nested ConstraintLayouts and a plain
 * View. bind fills local variables one at a time and builds the binding only after all are found,
 * so every public field is non-null in any instance; the first missing id stops the lookups and is
 * reported in a NullPointerException.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable after construction: all fields are final and are set only through the private
 * constructor that bind calls.
 */
public final class ItemMyPromotionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatImageView acivNotice;

  @NonNull
  public final AppCompatImageView acivTime;

  @NonNull
  public final AppCompatTextView actvAllowGamesButton;

  @NonNull
  public final AppCompatTextView actvAllowedGames;

  @NonNull
  public final AppCompatTextView actvPromotionName;

  @NonNull
  public final AppCompatTextView actvPromotionPrice;

  @NonNull
  public final AppCompatTextView actvPromotionPriceUnit;

  @NonNull
  public final AppCompatTextView actvPromotionTurnoverTitle;

  @NonNull
  public final AppCompatTextView actvPromotionTurnoverValue;

  @NonNull
  public final AppCompatTextView actvPromotionTurnoverValueCeiling;

  @NonNull
  public final AppCompatTextView actvPromotionTurnoverValueSlash;

  @NonNull
  public final AppCompatTextView actvPromotionType;

  @NonNull
  public final AppCompatTextView actvSerialId;

  @NonNull
  public final Barrier barrierEndIconsStart;

  @NonNull
  public final Barrier barrierTurnoverValuesTop;

  @NonNull
  public final ConstraintLayout clInfoFirstPart;

  @NonNull
  public final ConstraintLayout clInfoSecondPart;

  @NonNull
  public final View vDivider;

  /**
   * Parameter order mirrors the field order and the argument list in bind; the three must be
   * changed together when a view is added or removed.
   */
  private ItemMyPromotionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatImageView acivNotice,
      @NonNull AppCompatImageView acivTime, @NonNull AppCompatTextView actvAllowGamesButton,
      @NonNull AppCompatTextView actvAllowedGames, @NonNull AppCompatTextView actvPromotionName,
      @NonNull AppCompatTextView actvPromotionPrice,
      @NonNull AppCompatTextView actvPromotionPriceUnit,
      @NonNull AppCompatTextView actvPromotionTurnoverTitle,
      @NonNull AppCompatTextView actvPromotionTurnoverValue,
      @NonNull AppCompatTextView actvPromotionTurnoverValueCeiling,
      @NonNull AppCompatTextView actvPromotionTurnoverValueSlash,
      @NonNull AppCompatTextView actvPromotionType, @NonNull AppCompatTextView actvSerialId,
      @NonNull Barrier barrierEndIconsStart, @NonNull Barrier barrierTurnoverValuesTop,
      @NonNull ConstraintLayout clInfoFirstPart, @NonNull ConstraintLayout clInfoSecondPart,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.acivNotice = acivNotice;
    this.acivTime = acivTime;
    this.actvAllowGamesButton = actvAllowGamesButton;
    this.actvAllowedGames = actvAllowedGames;
    this.actvPromotionName = actvPromotionName;
    this.actvPromotionPrice = actvPromotionPrice;
    this.actvPromotionPriceUnit = actvPromotionPriceUnit;
    this.actvPromotionTurnoverTitle = actvPromotionTurnoverTitle;
    this.actvPromotionTurnoverValue = actvPromotionTurnoverValue;
    this.actvPromotionTurnoverValueCeiling = actvPromotionTurnoverValueCeiling;
    this.actvPromotionTurnoverValueSlash = actvPromotionTurnoverValueSlash;
    this.actvPromotionType = actvPromotionType;
    this.actvSerialId = actvSerialId;
    this.barrierEndIconsStart = barrierEndIconsStart;
    this.barrierTurnoverValuesTop = barrierTurnoverValuesTop;
    this.clInfoFirstPart = clInfoFirstPart;
    this.clInfoSecondPart = clInfoSecondPart;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies LayoutParams for the card, then
    // attaches by hand.
    View root = inflater.inflate(R.layout.item_my_promotion, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the card is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one. If, for example,
    // acivIcon and acivNotice are found but aciv_time is not, the break leaves id equal to
    // R.id.aciv_time, and later views are never searched.
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.aciv_notice;
      AppCompatImageView acivNotice = ViewBindings.findChildViewById(rootView, id);
      if (acivNotice == null) {
        break missingId;
      }

      id = R.id.aciv_time;
      AppCompatImageView acivTime = ViewBindings.findChildViewById(rootView, id);
      if (acivTime == null) {
        break missingId;
      }

      id = R.id.actv_allow_games_button;
      AppCompatTextView actvAllowGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (actvAllowGamesButton == null) {
        break missingId;
      }

      id = R.id.actv_allowed_games;
      AppCompatTextView actvAllowedGames = ViewBindings.findChildViewById(rootView, id);
      if (actvAllowedGames == null) {
        break missingId;
      }

      id = R.id.actv_promotion_name;
      AppCompatTextView actvPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionName == null) {
        break missingId;
      }

      id = R.id.actv_promotion_price;
      AppCompatTextView actvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.actv_promotion_price_unit;
      AppCompatTextView actvPromotionPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionPriceUnit == null) {
        break missingId;
      }

      id = R.id.actv_promotion_turnover_title;
      AppCompatTextView actvPromotionTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.actv_promotion_turnover_value;
      AppCompatTextView actvPromotionTurnoverValue = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionTurnoverValue == null) {
        break missingId;
      }

      id = R.id.actv_promotion_turnover_value_ceiling;
      AppCompatTextView actvPromotionTurnoverValueCeiling = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionTurnoverValueCeiling == null) {
        break missingId;
      }

      id = R.id.actv_promotion_turnover_value_slash;
      AppCompatTextView actvPromotionTurnoverValueSlash = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionTurnoverValueSlash == null) {
        break missingId;
      }

      id = R.id.actv_promotion_type;
      AppCompatTextView actvPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionType == null) {
        break missingId;
      }

      id = R.id.actv_serial_id;
      AppCompatTextView actvSerialId = ViewBindings.findChildViewById(rootView, id);
      if (actvSerialId == null) {
        break missingId;
      }

      // Barriers are found the same way as ordinary children, so a layout without these helpers
      // fails here too.
      id = R.id.barrier_end_icons_start;
      Barrier barrierEndIconsStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndIconsStart == null) {
        break missingId;
      }

      id = R.id.barrier_turnover_values_top;
      Barrier barrierTurnoverValuesTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTurnoverValuesTop == null) {
        break missingId;
      }

      id = R.id.cl_info_first_part;
      ConstraintLayout clInfoFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (clInfoFirstPart == null) {
        break missingId;
      }

      id = R.id.cl_info_second_part;
      ConstraintLayout clInfoSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (clInfoSecondPart == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The last lookup; passing this check means all nineteen views were found.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a MaterialCardView.
      return new ItemMyPromotionBinding((MaterialCardView) rootView, acivIcon, acivNotice, acivTime,
          actvAllowGamesButton, actvAllowedGames, actvPromotionName, actvPromotionPrice,
          actvPromotionPriceUnit, actvPromotionTurnoverTitle, actvPromotionTurnoverValue,
          actvPromotionTurnoverValueCeiling, actvPromotionTurnoverValueSlash, actvPromotionType,
          actvSerialId, barrierEndIconsStart, barrierTurnoverValuesTop, clInfoFirstPart,
          clInfoSecondPart, vDivider);
    }
    // getResourceName maps the failing numeric id to its resource name, so in the example above
    // the message ends in id/aciv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name with concat; a missing layout
    // view always surfaces as NullPointerException, not a layout-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

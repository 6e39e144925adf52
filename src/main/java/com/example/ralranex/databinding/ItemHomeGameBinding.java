/*
 * Holds typed references to the twenty views of the item_home_game layout under its
 * ConstraintLayout root: six image views, seven text views, a nested ConstraintLayout, three
 * guidelines, a LinearLayoutCompat and two plain views. Both inflate methods inflate that layout
 * and hand the new root to bind. bind is the only caller of the private constructor, so each
 * instance has every reference set. bind looks the ids up one after another, stops at the first
 * that is absent and throws with its resource name; callers then read the public final fields and
 * use getRoot as the item's view.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ItemHomeGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBackground;

  @NonNull
  public final AppCompatImageView acivFlagIcon;

  @NonNull
  public final AppCompatImageView acivMaintenanceIcon;

  @NonNull
  public final AppCompatImageView acivMaxRebateTitleEndTriangle;

  @NonNull
  public final AppCompatImageView acivMaxRebateValueEndTriangle;

  @NonNull
  public final AppCompatImageView acivPortrait;

  @NonNull
  public final AppCompatTextView actvMaintenanceTime;

  @NonNull
  public final AppCompatTextView actvMaintenanceTimeTitle;

  @NonNull
  public final AppCompatTextView actvMaxRebateTitle;

  @NonNull
  public final AppCompatTextView actvMaxRebateValue;

  @NonNull
  public final AppCompatTextView actvMaxRebateValueHeightPrediction;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvVendorType;

  /**
   * A container found under the root, kept apart from the root itself so callers can reach it
   * directly.
   */
  @NonNull
  public final ConstraintLayout clMaintenance;

  @NonNull
  public final Guideline guidelineMaxRebateEnd;

  @NonNull
  public final Guideline guidelineVendorCodeBottom;

  @NonNull
  public final Guideline guidelineVendorCodeTop;

  @NonNull
  public final LinearLayoutCompat llcLaunchGame;

  /**
   * Typed as plain View, so callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View vMaxRebateTitleRectangleBg;

  @NonNull
  public final View vMaxRebateValueRectangleBg;

  /**
   * The parameters are positional and twenty-one in all, so the call in bind must list the views
   * in exactly this order. Swapping two neighbours of the same type would still compile and would
   * bind the wrong views.
   */
  private ItemHomeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBackground, @NonNull AppCompatImageView acivFlagIcon,
      @NonNull AppCompatImageView acivMaintenanceIcon,
      @NonNull AppCompatImageView acivMaxRebateTitleEndTriangle,
      @NonNull AppCompatImageView acivMaxRebateValueEndTriangle,
      @NonNull AppCompatImageView acivPortrait, @NonNull AppCompatTextView actvMaintenanceTime,
      @NonNull AppCompatTextView actvMaintenanceTimeTitle,
      @NonNull AppCompatTextView actvMaxRebateTitle, @NonNull AppCompatTextView actvMaxRebateValue,
      @NonNull AppCompatTextView actvMaxRebateValueHeightPrediction,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvVendorType,
      @NonNull ConstraintLayout clMaintenance, @NonNull Guideline guidelineMaxRebateEnd,
      @NonNull Guideline guidelineVendorCodeBottom, @NonNull Guideline guidelineVendorCodeTop,
      @NonNull LinearLayoutCompat llcLaunchGame, @NonNull View vMaxRebateTitleRectangleBg,
      @NonNull View vMaxRebateValueRectangleBg) {
    this.rootView = rootView;
    this.acivBackground = acivBackground;
    this.acivFlagIcon = acivFlagIcon;
    this.acivMaintenanceIcon = acivMaintenanceIcon;
    this.acivMaxRebateTitleEndTriangle = acivMaxRebateTitleEndTriangle;
    this.acivMaxRebateValueEndTriangle = acivMaxRebateValueEndTriangle;
    this.acivPortrait = acivPortrait;
    this.actvMaintenanceTime = actvMaintenanceTime;
    this.actvMaintenanceTimeTitle = actvMaintenanceTimeTitle;
    this.actvMaxRebateTitle = actvMaxRebateTitle;
    this.actvMaxRebateValue = actvMaxRebateValue;
    this.actvMaxRebateValueHeightPrediction = actvMaxRebateValueHeightPrediction;
    this.actvName = actvName;
    this.actvVendorType = actvVendorType;
    this.clMaintenance = clMaintenance;
    this.guidelineMaxRebateEnd = guidelineMaxRebateEnd;
    this.guidelineVendorCodeBottom = guidelineVendorCodeBottom;
    this.guidelineVendorCodeTop = guidelineVendorCodeTop;
    this.llcLaunchGame = llcLaunchGame;
    this.vMaxRebateTitleRectangleBg = vMaxRebateTitleRectangleBg;
    this.vMaxRebateValueRectangleBg = vMaxRebateValueRectangleBg;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped until some container later supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. When attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.aciv_background;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but another class throws ClassCastException here instead of reaching
      // the null check.
      AppCompatImageView acivBackground = ViewBindings.findChildViewById(rootView, id);
      if (acivBackground == null) {
        break missingId;
      }

      // Example: if aciv_background is found but aciv_flag_icon is not, id still holds
      // R.id.aciv_flag_icon at the break. The message then names aciv_flag_icon, and none of the
      // later lookups run.
      id = R.id.aciv_flag_icon;
      AppCompatImageView acivFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFlagIcon == null) {
        break missingId;
      }

      id = R.id.aciv_maintenance_icon;
      AppCompatImageView acivMaintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivMaintenanceIcon == null) {
        break missingId;
      }

      id = R.id.aciv_max_rebate_title_end_triangle;
      AppCompatImageView acivMaxRebateTitleEndTriangle = ViewBindings.findChildViewById(rootView, id);
      if (acivMaxRebateTitleEndTriangle == null) {
        break missingId;
      }

      id = R.id.aciv_max_rebate_value_end_triangle;
      AppCompatImageView acivMaxRebateValueEndTriangle = ViewBindings.findChildViewById(rootView, id);
      if (acivMaxRebateValueEndTriangle == null) {
        break missingId;
      }

      id = R.id.aciv_portrait;
      AppCompatImageView acivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (acivPortrait == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_time;
      AppCompatTextView actvMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceTime == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_time_title;
      AppCompatTextView actvMaintenanceTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceTimeTitle == null) {
        break missingId;
      }

      id = R.id.actv_max_rebate_title;
      AppCompatTextView actvMaxRebateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMaxRebateTitle == null) {
        break missingId;
      }

      id = R.id.actv_max_rebate_value;
      AppCompatTextView actvMaxRebateValue = ViewBindings.findChildViewById(rootView, id);
      if (actvMaxRebateValue == null) {
        break missingId;
      }

      // Every lookup follows the same pattern. The order only decides which id is reported when
      // several are missing, since the first gap ends the search.
      id = R.id.actv_max_rebate_value_height_prediction;
      AppCompatTextView actvMaxRebateValueHeightPrediction = ViewBindings.findChildViewById(rootView, id);
      if (actvMaxRebateValueHeightPrediction == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_vendor_type;
      AppCompatTextView actvVendorType = ViewBindings.findChildViewById(rootView, id);
      if (actvVendorType == null) {
        break missingId;
      }

      id = R.id.cl_maintenance;
      // This nested ConstraintLayout is found by id like any other view and is distinct from the
      // root, which is cast separately at the constructor call.
      ConstraintLayout clMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenance == null) {
        break missingId;
      }

      id = R.id.guideline_max_rebate_end;
      // Guidelines are views too, so they go through the same lookup and are just as required; a
      // layout without them fails here.
      Guideline guidelineMaxRebateEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaxRebateEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vendor_code_bottom;
      Guideline guidelineVendorCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVendorCodeBottom == null) {
        break missingId;
      }

      id = R.id.guideline_vendor_code_top;
      Guideline guidelineVendorCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVendorCodeTop == null) {
        break missingId;
      }

      id = R.id.llc_launch_game;
      LinearLayoutCompat llcLaunchGame = ViewBindings.findChildViewById(rootView, id);
      if (llcLaunchGame == null) {
        break missingId;
      }

      id = R.id.v_max_rebate_title_rectangle_bg;
      // Declared as plain View, so any view class carrying this id is accepted and no cast can
      // fail.
      View vMaxRebateTitleRectangleBg = ViewBindings.findChildViewById(rootView, id);
      if (vMaxRebateTitleRectangleBg == null) {
        break missingId;
      }

      id = R.id.v_max_rebate_value_rectangle_bg;
      View vMaxRebateValueRectangleBg = ViewBindings.findChildViewById(rootView, id);
      if (vMaxRebateValueRectangleBg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Casting rootView throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new ItemHomeGameBinding((ConstraintLayout) rootView, acivBackground, acivFlagIcon,
          acivMaintenanceIcon, acivMaxRebateTitleEndTriangle, acivMaxRebateValueEndTriangle,
          acivPortrait, actvMaintenanceTime, actvMaintenanceTimeTitle, actvMaxRebateTitle,
          actvMaxRebateValue, actvMaxRebateValueHeightPrediction, actvName, actvVendorType,
          clMaintenance, guidelineMaxRebateEnd, guidelineVendorCodeBottom, guidelineVendorCodeTop,
          llcLaunchGame, vMaxRebateTitleRectangleBg, vMaxRebateValueRectangleBg);
    }
    // Reached only through a break, so id here is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.example.ralranex:id/aciv_background.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_game_record layout, a ConstraintLayout root, to nineteen typed child fields:
 * three image views, seven text views, a Barrier, two nested ConstraintLayouts, a
 * ShapeableImageView and five plain Views. inflate builds the tree and delegates to bind. bind
 * looks up each child by ID in field order and throws on the first one that is absent, so a
 * successful bind guarantees all nineteen exist. The value under the rtp title is held in three
 * separate text views: integral part, decimal places and percentage sign.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGameRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is required, because bind resolves each one beneath the root. A layout
   * variant missing any of them cannot be bound.
   */
  @NonNull
  public final AppCompatImageView acivMaintenanceIcon;

  @NonNull
  public final AppCompatImageView acivRtpIcon;

  @NonNull
  public final AppCompatImageView acivTagIcon;

  @NonNull
  public final AppCompatTextView actvMaintenanceTime;

  @NonNull
  public final AppCompatTextView actvMaintenanceTitle;

  @NonNull
  public final AppCompatTextView actvRtpPercentageSign;

  @NonNull
  public final AppCompatTextView actvRtpRateTitle;

  /**
   * The decimal places, the integral part and the percentage sign live in separate text views, so
   * each part is bound as its own field.
   */
  @NonNull
  public final AppCompatTextView actvRtpValueDecimalPlaces;

  @NonNull
  public final AppCompatTextView actvRtpValueIntegralPart;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final Barrier barrierStrokeBottom;

  @NonNull
  public final ConstraintLayout clInMaintenance;

  @NonNull
  public final ConstraintLayout clRtp;

  /**
   * Typed as ShapeableImageView, so the view with ID siv_pic must be that class or a subclass.
   * Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivPic;

  /**
   * These are plain View fields, so bind accepts any View subclass under these IDs.
   */
  @NonNull
  public final View vRptBoard;

  @NonNull
  public final View vRptProgress;

  @NonNull
  public final View vRptProgressBoard;

  @NonNull
  public final View vRtpVerticalCenter;

  @NonNull
  public final View vTitleBg;

  /**
   * Private, so instances come only from bind after all nineteen lookups succeed. The constructor
   * itself performs no checks.
   */
  private ItemGameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivMaintenanceIcon, @NonNull AppCompatImageView acivRtpIcon,
      @NonNull AppCompatImageView acivTagIcon, @NonNull AppCompatTextView actvMaintenanceTime,
      @NonNull AppCompatTextView actvMaintenanceTitle,
      @NonNull AppCompatTextView actvRtpPercentageSign, @NonNull AppCompatTextView actvRtpRateTitle,
      @NonNull AppCompatTextView actvRtpValueDecimalPlaces,
      @NonNull AppCompatTextView actvRtpValueIntegralPart, @NonNull AppCompatTextView actvTitle,
      @NonNull Barrier barrierStrokeBottom, @NonNull ConstraintLayout clInMaintenance,
      @NonNull ConstraintLayout clRtp, @NonNull ShapeableImageView sivPic, @NonNull View vRptBoard,
      @NonNull View vRptProgress, @NonNull View vRptProgressBoard,
      @NonNull View vRtpVerticalCenter, @NonNull View vTitleBg) {
    this.rootView = rootView;
    this.acivMaintenanceIcon = acivMaintenanceIcon;
    this.acivRtpIcon = acivRtpIcon;
    this.acivTagIcon = acivTagIcon;
    this.actvMaintenanceTime = actvMaintenanceTime;
    this.actvMaintenanceTitle = actvMaintenanceTitle;
    this.actvRtpPercentageSign = actvRtpPercentageSign;
    this.actvRtpRateTitle = actvRtpRateTitle;
    this.actvRtpValueDecimalPlaces = actvRtpValueDecimalPlaces;
    this.actvRtpValueIntegralPart = actvRtpValueIntegralPart;
    this.actvTitle = actvTitle;
    this.barrierStrokeBottom = barrierStrokeBottom;
    this.clInMaintenance = clInMaintenance;
    this.clRtp = clRtp;
    this.sivPic = sivPic;
    this.vRptBoard = vRptBoard;
    this.vRptProgress = vRptProgress;
    this.vRptProgressBoard = vRptProgressBoard;
    this.vRtpVerticalCenter = vRtpVerticalCenter;
    this.vTitleBg = vTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params. A
    // caller that will place the view in a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent.
    // Attaching, if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in a fixed order and exit early on the first null. For example, if the first
    // three image views are found but actv_maintenance_time is absent, id equals
    // R.id.actv_maintenance_time at the break, the message names it, and later views are never
    // checked.
    missingId: {
      id = R.id.aciv_maintenance_icon;
      AppCompatImageView acivMaintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivMaintenanceIcon == null) {
        break missingId;
      }

      id = R.id.aciv_rtp_icon;
      AppCompatImageView acivRtpIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivRtpIcon == null) {
        break missingId;
      }

      id = R.id.aciv_tag_icon;
      AppCompatImageView acivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivTagIcon == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_time;
      AppCompatTextView actvMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceTime == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_title;
      AppCompatTextView actvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.actv_rtp_percentage_sign;
      AppCompatTextView actvRtpPercentageSign = ViewBindings.findChildViewById(rootView, id);
      if (actvRtpPercentageSign == null) {
        break missingId;
      }

      id = R.id.actv_rtp_rate_title;
      AppCompatTextView actvRtpRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvRtpRateTitle == null) {
        break missingId;
      }

      id = R.id.actv_rtp_value_decimal_places;
      AppCompatTextView actvRtpValueDecimalPlaces = ViewBindings.findChildViewById(rootView, id);
      if (actvRtpValueDecimalPlaces == null) {
        break missingId;
      }

      id = R.id.actv_rtp_value_integral_part;
      AppCompatTextView actvRtpValueIntegralPart = ViewBindings.findChildViewById(rootView, id);
      if (actvRtpValueIntegralPart == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.barrier_stroke_bottom;
      Barrier barrierStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierStrokeBottom == null) {
        break missingId;
      }

      // The two nested ConstraintLayouts are looked up like leaf views. Views inside them are
      // still found, because each search covers the whole subtree beneath the root's children.
      id = R.id.cl_in_maintenance;
      ConstraintLayout clInMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clInMaintenance == null) {
        break missingId;
      }

      id = R.id.cl_rtp;
      ConstraintLayout clRtp = ViewBindings.findChildViewById(rootView, id);
      if (clRtp == null) {
        break missingId;
      }

      id = R.id.siv_pic;
      ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      id = R.id.v_rpt_board;
      View vRptBoard = ViewBindings.findChildViewById(rootView, id);
      if (vRptBoard == null) {
        break missingId;
      }

      id = R.id.v_rpt_progress;
      View vRptProgress = ViewBindings.findChildViewById(rootView, id);
      if (vRptProgress == null) {
        break missingId;
      }

      id = R.id.v_rpt_progress_board;
      View vRptProgressBoard = ViewBindings.findChildViewById(rootView, id);
      if (vRptProgressBoard == null) {
        break missingId;
      }

      id = R.id.v_rtp_vertical_center;
      View vRtpVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (vRtpVerticalCenter == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all nineteen children were
      // found.
      id = R.id.v_title_bg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout but
      // has every child present therefore fails with ClassCastException rather than the
      // missing-view error.
      return new ItemGameRecordBinding((ConstraintLayout) rootView, acivMaintenanceIcon, acivRtpIcon,
          acivTagIcon, actvMaintenanceTime, actvMaintenanceTitle, actvRtpPercentageSign,
          actvRtpRateTitle, actvRtpValueDecimalPlaces, actvRtpValueIntegralPart, actvTitle,
          barrierStrokeBottom, clInMaintenance, clRtp, sivPic, vRptBoard, vRptProgress,
          vRptProgressBoard, vRtpVerticalCenter, vTitleBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_commission_detail layout, whose root is a MaterialCardView, to typed references
 * for twelve required descendants: an arrow image, eight text views, a Barrier, a nested
 * MaterialCardView and a RecyclerView. Both inflate overloads funnel into bind. bind looks the
 * views up in field order and constructs the object only when every one is present. The binding
 * sets no adapter or data on the RecyclerView it exposes. Each bind call creates a new object, so
 * references from an earlier binding stay tied to their own tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCommissionDetailBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other item bindings here, this root is a
   * MaterialCardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatTextView actvCommissionMethod;

  @NonNull
  public final AppCompatTextView actvCommissionRate;

  @NonNull
  public final AppCompatTextView actvDisplayName;

  @NonNull
  public final AppCompatTextView actvDownlineLevel;

  @NonNull
  public final AppCompatTextView actvSettlementTime;

  @NonNull
  public final AppCompatTextView actvTopTenTitle;

  @NonNull
  public final AppCompatTextView actvTotalAmount;

  @NonNull
  public final AppCompatTextView actvTotalReferrerCommission;

  @NonNull
  public final Barrier barrierTopInfoBottom;

  /**
   * mcvDownlineLevel is a MaterialCardView inside the root card, not the root itself, since
   * findChildViewById never returns the root.
   */
  @NonNull
  public final MaterialCardView mcvDownlineLevel;

  /**
   * Found like any other child; bind sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvReferrers;

  private ItemCommissionDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatTextView actvCommissionMethod,
      @NonNull AppCompatTextView actvCommissionRate, @NonNull AppCompatTextView actvDisplayName,
      @NonNull AppCompatTextView actvDownlineLevel, @NonNull AppCompatTextView actvSettlementTime,
      @NonNull AppCompatTextView actvTopTenTitle, @NonNull AppCompatTextView actvTotalAmount,
      @NonNull AppCompatTextView actvTotalReferrerCommission,
      @NonNull Barrier barrierTopInfoBottom, @NonNull MaterialCardView mcvDownlineLevel,
      @NonNull RecyclerView rvReferrers) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.actvCommissionMethod = actvCommissionMethod;
    this.actvCommissionRate = actvCommissionRate;
    this.actvDisplayName = actvDisplayName;
    this.actvDownlineLevel = actvDownlineLevel;
    this.actvSettlementTime = actvSettlementTime;
    this.actvTopTenTitle = actvTopTenTitle;
    this.actvTotalAmount = actvTotalAmount;
    this.actvTotalReferrerCommission = actvTotalReferrerCommission;
    this.barrierTopInfoBottom = barrierTopInfoBottom;
    this.mcvDownlineLevel = mcvDownlineLevel;
    this.rvReferrers = rvReferrers;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card's layout_ attributes have no container to produce
    // parameters, and the card is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the card rather than parent; attaching, if asked for, is
    // done next with addView.
    View root = inflater.inflate(R.layout.item_commission_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the card keeps the layout parameters that inflate built for
      // that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.actv_commission_method;
      AppCompatTextView actvCommissionMethod = ViewBindings.findChildViewById(rootView, id);
      if (actvCommissionMethod == null) {
        break missingId;
      }

      id = R.id.actv_commission_rate;
      AppCompatTextView actvCommissionRate = ViewBindings.findChildViewById(rootView, id);
      if (actvCommissionRate == null) {
        break missingId;
      }

      id = R.id.actv_display_name;
      AppCompatTextView actvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (actvDisplayName == null) {
        break missingId;
      }

      id = R.id.actv_downline_level;
      AppCompatTextView actvDownlineLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvDownlineLevel == null) {
        break missingId;
      }

      id = R.id.actv_settlement_time;
      AppCompatTextView actvSettlementTime = ViewBindings.findChildViewById(rootView, id);
      if (actvSettlementTime == null) {
        break missingId;
      }

      id = R.id.actv_top_ten_title;
      AppCompatTextView actvTopTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTopTenTitle == null) {
        break missingId;
      }

      id = R.id.actv_total_amount;
      AppCompatTextView actvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalAmount == null) {
        break missingId;
      }

      id = R.id.actv_total_referrer_commission;
      AppCompatTextView actvTotalReferrerCommission = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalReferrerCommission == null) {
        break missingId;
      }

      id = R.id.barrier_top_info_bottom;
      // A Barrier has no content of its own, yet a layout without this ID still makes bind throw.
      Barrier barrierTopInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopInfoBottom == null) {
        break missingId;
      }

      id = R.id.mcv_downline_level;
      MaterialCardView mcvDownlineLevel = ViewBindings.findChildViewById(rootView, id);
      if (mcvDownlineLevel == null) {
        break missingId;
      }

      id = R.id.rv_referrers;
      // This is the last lookup; reaching the constructor means all twelve IDs resolved to views
      // of the declared classes.
      RecyclerView rvReferrers = ViewBindings.findChildViewById(rootView, id);
      if (rvReferrers == null) {
        break missingId;
      }

      return new ItemCommissionDetailBinding((MaterialCardView) rootView, acivArrow,
          actvCommissionMethod, actvCommissionRate, actvDisplayName, actvDownlineLevel,
          actvSettlementTime, actvTopTenTitle, actvTotalAmount, actvTotalReferrerCommission,
          barrierTopInfoBottom, mcvDownlineLevel, rvReferrers);
    }
    // For example, if only rv_referrers is missing, the eleven earlier lookups pass, id is left at
    // R.id.rv_referrers, and the message ends in id/rv_referrers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

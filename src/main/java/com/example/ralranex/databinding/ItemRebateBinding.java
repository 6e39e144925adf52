/*
 * Binds the item_rebate layout to typed fields for one rebate row. inflate() builds the view tree
 * and hands its root to bind(). bind() looks up the five text views below that root and builds the
 * holder, or throws naming the first view it cannot find. Callers set text on the public fields
 * and place getRoot() on screen. Every reference is final, so a binding stays tied to the one view
 * tree it was built from.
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

/**
 * Holds the views of item_rebate: the date, period and amount of one rebate, its status
 * text and the claim button shown in its place.
 */
public final class ItemRebateBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot(); bind() casts the root it is given to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAmount;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvRebatePeriod;

  @NonNull
  public final AppCompatTextView actvStatus;

  @NonNull
  public final AppCompatTextView actvStatusButton;

  private ItemRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAmount, @NonNull AppCompatTextView actvDate,
      @NonNull AppCompatTextView actvRebatePeriod, @NonNull AppCompatTextView actvStatus,
      @NonNull AppCompatTextView actvStatusButton) {
    this.rootView = rootView;
    this.actvAmount = actvAmount;
    this.actvDate = actvDate;
    this.actvRebatePeriod = actvRebatePeriod;
    this.actvStatus = actvStatus;
    this.actvStatusButton = actvStatusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actv_amount;
      AppCompatTextView actvAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvAmount == null) {
        break missingId;
      }

      id = R.id.actv_date;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.actv_rebate_period;
      AppCompatTextView actvRebatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (actvRebatePeriod == null) {
        break missingId;
      }

      id = R.id.actv_status;
      AppCompatTextView actvStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvStatus == null) {
        break missingId;
      }

      id = R.id.actv_status_button;
      AppCompatTextView actvStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (actvStatusButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemRebateBinding((ConstraintLayout) rootView, actvAmount, actvDate,
          actvRebatePeriod, actvStatus, actvStatusButton);
    }
    // Each break leaves id at the lookup that failed. For example, a row lacking actv_status stops
    // after the date and period were found, and the message names actv_status in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

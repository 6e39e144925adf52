/*
 * Binds the item_campaign_vendor_channel layout. inflate produces the view tree, and bind collects
 * five required descendants of its root into a new object, including a nested ConstraintLayout and
 * a ChipGroup. bind checks them in field order, and the first absent ID ends the lookup, so later
 * views are not searched. The object only exposes the views it found; it sets no content on them.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemCampaignVendorChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final ChipGroup cg;

  /**
   * clHeader is a ConstraintLayout nested inside the root and is distinct from rootView, even
   * though both share a class, since lookups never return the root.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  private ItemCampaignVendorChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatImageView acivIcon,
      @NonNull AppCompatTextView actvTitle, @NonNull ChipGroup cg,
      @NonNull ConstraintLayout clHeader) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acivIcon = acivIcon;
    this.actvTitle = actvTitle;
    this.cg = cg;
    this.clHeader = clHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignVendorChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignVendorChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root rather than parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_campaign_vendor_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignVendorChannelBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.cg;
      // The layout must declare a ChipGroup under this ID; a view of another class here throws
      // ClassCastException at this assignment.
      ChipGroup cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      return new ItemCampaignVendorChannelBinding((ConstraintLayout) rootView, acivArrow, acivIcon,
          actvTitle, cg, clHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_campaign_vos layout. inflate builds the view tree, bind finds an image and three
 * text views under the root, and the private constructor stores them with the root. Because bind
 * accepts any View, it also serves trees inflated elsewhere, as long as they carry the same IDs
 * and classes. All four children are required.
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

public final class ItemCampaignVosBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means only a ConstraintLayout root can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivGamePic;

  @NonNull
  public final AppCompatTextView actvGameName;

  @NonNull
  public final AppCompatTextView actvGameType;

  @NonNull
  public final AppCompatTextView actvVendorName;

  private ItemCampaignVosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivGamePic, @NonNull AppCompatTextView actvGameName,
      @NonNull AppCompatTextView actvGameType, @NonNull AppCompatTextView actvVendorName) {
    this.rootView = rootView;
    this.acivGamePic = acivGamePic;
    this.actvGameName = actvGameName;
    this.actvGameType = actvGameType;
    this.actvVendorName = actvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignVosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignVosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater builds layout parameters for parent
    // but returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_campaign_vos, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignVosBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.aciv_game_pic;
      AppCompatImageView acivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (acivGamePic == null) {
        break missingId;
      }

      id = R.id.actv_game_name;
      AppCompatTextView actvGameName = ViewBindings.findChildViewById(rootView, id);
      if (actvGameName == null) {
        break missingId;
      }

      id = R.id.actv_game_type;
      AppCompatTextView actvGameType = ViewBindings.findChildViewById(rootView, id);
      if (actvGameType == null) {
        break missingId;
      }

      id = R.id.actv_vendor_name;
      AppCompatTextView actvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (actvVendorName == null) {
        break missingId;
      }

      return new ItemCampaignVosBinding((ConstraintLayout) rootView, acivGamePic, actvGameName,
          actvGameType, actvVendorName);
    }
    // Reached only after a lookup returned null, so id still holds that lookup's ID; a missing
    // actv_game_type gives a message ending in id/actv_game_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

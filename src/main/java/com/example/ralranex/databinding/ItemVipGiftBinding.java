/*
 * Binds the VIP reward row layout. The inflate overloads build the view tree and pass it to bind.
 * bind finds three child views by ID and builds the object from them, or fails with a
 * NullPointerException naming the first view it could not find.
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

/**
 * VIP等级奖励item
 */
public final class ItemVipGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivGiftCircleIcon;

  @NonNull
  public final AppCompatTextView actvGiftTitle;

  /**
   * Held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vGiftCircleIconHorizontalCenter;

  /**
   * Private, so instances come only from bind after every lookup returned non-null.
   */
  private ItemVipGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivGiftCircleIcon, @NonNull AppCompatTextView actvGiftTitle,
      @NonNull View vGiftCircleIconHorizontalCenter) {
    this.rootView = rootView;
    this.acivGiftCircleIcon = acivGiftCircleIcon;
    this.actvGiftTitle = actvGiftTitle;
    this.vGiftCircleIconHorizontalCenter = vGiftCircleIconHorizontalCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out on the first null, leaving id set to that view; for
    // example, a missing actv_gift_title means the third lookup never runs.
    missingId: {
      id = R.id.aciv_gift_circle_icon;
      AppCompatImageView acivGiftCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivGiftCircleIcon == null) {
        break missingId;
      }

      id = R.id.actv_gift_title;
      AppCompatTextView actvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvGiftTitle == null) {
        break missingId;
      }

      id = R.id.v_gift_circle_icon_horizontal_center;
      View vGiftCircleIconHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (vGiftCircleIconHorizontalCenter == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemVipGiftBinding((ConstraintLayout) rootView, acivGiftCircleIcon, actvGiftTitle,
          vGiftCircleIconHorizontalCenter);
    }
    // Builds the message from the ID of the first view not found, e.g.
    // "com.example.ralranex:id/actv_gift_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

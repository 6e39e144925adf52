/*
 * Binds the VIP level row. The inflate overloads build the view tree from the item layout and hand
 * it to bind, which looks up two image views, a text view and a card by ID and stores them as
 * final fields. If any of these views is missing, bind throws instead of returning a partly filled
 * object.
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
import com.google.android.material.card.MaterialCardView;

/**
 * VIP等级item
 */
public final class ItemVipLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatImageView acivVipIcon;

  @NonNull
  public final AppCompatTextView actvVipLevel;

  /**
   * The card is looked up last, after both images and the level text.
   */
  @NonNull
  public final MaterialCardView mcv;

  private ItemVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatImageView acivVipIcon,
      @NonNull AppCompatTextView actvVipLevel, @NonNull MaterialCardView mcv) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acivVipIcon = acivVipIcon;
    this.actvVipLevel = actvVipLevel;
    this.mcv = mcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToRoot false keeps the inflater from
    // adding the view. The next lines add it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLevelBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which ID the error names: if both aciv_vip_icon and mcv are missing, the break
    // at aciv_vip_icon leaves id pointing to it, and mcv is never checked.
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.aciv_vip_icon;
      AppCompatImageView acivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivVipIcon == null) {
        break missingId;
      }

      id = R.id.actv_vip_level;
      AppCompatTextView actvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvVipLevel == null) {
        break missingId;
      }

      id = R.id.mcv;
      MaterialCardView mcv = ViewBindings.findChildViewById(rootView, id);
      if (mcv == null) {
        break missingId;
      }

      return new ItemVipLevelBinding((ConstraintLayout) rootView, acivArrow, acivVipIcon,
          actvVipLevel, mcv);
    }
    // getResourceName turns the failing ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_financial_channel layout, whose root is a MaterialCardView, to typed fields for a
 * check mark, its background, an icon, a title and a value text. inflate creates the tree and
 * delegates to bind. bind resolves the five child views in a fixed order and stops at the first
 * that is absent. The card root is exposed twice, through getRoot and as mcvContainer.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFinancialChannelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivCheck;

  @NonNull
  public final AppCompatImageView acivCheckBg;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView actvValue;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final MaterialCardView mcvContainer;

  private ItemFinancialChannelBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivCheck, @NonNull AppCompatImageView acivCheckBg,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvTitle,
      @NonNull AppCompatTextView actvValue, @NonNull MaterialCardView mcvContainer) {
    this.rootView = rootView;
    this.acivCheck = acivCheck;
    this.acivCheckBg = acivCheckBg;
    this.acivIcon = acivIcon;
    this.actvTitle = actvTitle;
    this.actvValue = actvValue;
    this.mcvContainer = mcvContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached, so the returned View is its card root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_financial_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialChannelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when a view is absent the break leaves id naming
      // it. For example, if aciv_check and aciv_check_bg are found but aciv_icon is not, the
      // message reports aciv_icon.
      id = R.id.aciv_check;
      AppCompatImageView acivCheck = ViewBindings.findChildViewById(rootView, id);
      if (acivCheck == null) {
        break missingId;
      }

      id = R.id.aciv_check_bg;
      AppCompatImageView acivCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckBg == null) {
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

      id = R.id.actv_value;
      AppCompatTextView actvValue = ViewBindings.findChildViewById(rootView, id);
      if (actvValue == null) {
        break missingId;
      }

      MaterialCardView mcvContainer = (MaterialCardView) rootView;

      return new ItemFinancialChannelBinding((MaterialCardView) rootView, acivCheck, acivCheckBg,
          acivIcon, actvTitle, actvValue, mcvContainer);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

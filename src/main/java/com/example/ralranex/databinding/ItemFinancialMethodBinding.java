/*
 * Binds the item_financial_method layout, a MaterialCardView holding two check images, an icon and
 * a title, to typed fields. Unlike the channel item it has no value text, so bind checks four
 * children before building the instance. Construction happens only after every lookup succeeds,
 * which leaves all fields non-null.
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

public final class ItemFinancialMethodBinding implements ViewBinding {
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

  /**
   * Same object as rootView, obtained by casting the root inside bind.
   */
  @NonNull
  public final MaterialCardView mcvContainer;

  private ItemFinancialMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivCheck, @NonNull AppCompatImageView acivCheckBg,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvTitle,
      @NonNull MaterialCardView mcvContainer) {
    this.rootView = rootView;
    this.acivCheck = acivCheck;
    this.acivCheckBg = acivCheckBg;
    this.acivIcon = acivIcon;
    this.actvTitle = actvTitle;
    this.mcvContainer = mcvContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned card is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself. Attaching happens
    // afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.item_financial_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialMethodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Children are checked in this order while id tracks the current one, so only the first
      // missing view is reported, even if several are absent.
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

      // There is no lookup for the container: the root itself is used, so a root that is not a
      // card throws ClassCastException here instead of the missing-view error.
      MaterialCardView mcvContainer = (MaterialCardView) rootView;

      return new ItemFinancialMethodBinding((MaterialCardView) rootView, acivCheck, acivCheckBg,
          acivIcon, actvTitle, mcvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_add_wallet layout: a plus icon and two text views under a ConstraintLayout root,
 * which callers reach through final fields once bind has found all three. Both inflate overloads
 * lead into bind, which is also the entry point for a view inflated elsewhere, for example a
 * recycled row. A missing child ends in a NullPointerException naming its ID rather than in a
 * holder with null fields.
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

public final class ItemAddWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPlus;

  @NonNull
  public final AppCompatTextView actvAddWalletTips;

  @NonNull
  public final AppCompatTextView actvAddWalletTitle;

  /**
   * Private, so every instance passes through the checks in bind; the arguments are stored as
   * given.
   */
  private ItemAddWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPlus, @NonNull AppCompatTextView actvAddWalletTips,
      @NonNull AppCompatTextView actvAddWalletTitle) {
    this.rootView = rootView;
    this.acivPlus = acivPlus;
    this.actvAddWalletTips = actvAddWalletTips;
    this.actvAddWalletTitle = actvAddWalletTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true, the view is added
    // here after inflation, so bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_plus;
      // findChildViewById searches the root's descendants, and its generic result is cast to
      // AppCompatImageView at this assignment, so a view of another type under this ID throws
      // ClassCastException.
      AppCompatImageView acivPlus = ViewBindings.findChildViewById(rootView, id);
      if (acivPlus == null) {
        break missingId;
      }

      id = R.id.actv_add_wallet_tips;
      AppCompatTextView actvAddWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (actvAddWalletTips == null) {
        break missingId;
      }

      id = R.id.actv_add_wallet_title;
      AppCompatTextView actvAddWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvAddWalletTitle == null) {
        break missingId;
      }

      return new ItemAddWalletBinding((ConstraintLayout) rootView, acivPlus, actvAddWalletTips,
          actvAddWalletTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

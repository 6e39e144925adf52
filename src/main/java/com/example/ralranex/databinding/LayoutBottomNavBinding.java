/*
 * Binds the bottom menu bar layout, holding six ConstraintLayout containers plus four icon views
 * and four label views for the account, deposit, promos and VIP entries. Callers get a binding
 * through either inflate overload or by passing an existing view to bind. In each case bind
 * performs the fourteen ID lookups in a fixed order. A lookup that returns null ends the search
 * and throws a NullPointerException naming that ID, so a returned binding always has all fourteen
 * fields set.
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
 * 底部菜单栏
 */
public final class LayoutBottomNavBinding implements ViewBinding {
  /**
   * The root passed to bind; clBottomBar is a separate field, looked up by its own ID under this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clBottomBarAccount;

  @NonNull
  public final ConstraintLayout clBottomBarDeposit;

  /**
   * Unlike the other four entries, the home entry has only its container bound here, with no icon
   * or label field.
   */
  @NonNull
  public final ConstraintLayout clBottomBarHome;

  @NonNull
  public final ConstraintLayout clBottomBarPromos;

  @NonNull
  public final ConstraintLayout clBottomBarVip;

  /**
   * The icon and label fields pair up by entry name with the containers above: account, deposit,
   * promos and VIP each have one of both.
   */
  @NonNull
  public final AppCompatImageView imgvAccount;

  @NonNull
  public final AppCompatImageView imgvDeposit;

  @NonNull
  public final AppCompatImageView imgvPromos;

  @NonNull
  public final AppCompatImageView imgvVip;

  @NonNull
  public final AppCompatTextView txtAccount;

  @NonNull
  public final AppCompatTextView txtDeposit;

  @NonNull
  public final AppCompatTextView txtPromos;

  @NonNull
  public final AppCompatTextView txtVip;

  /**
   * The argument order must match the order in which bind passes the found views. Several
   * arguments share a type, so swapping two of the same type would still compile but bind the
   * wrong views.
   */
  private LayoutBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar,
      @NonNull ConstraintLayout clBottomBarAccount,
      @NonNull ConstraintLayout clBottomBarDeposit,
      @NonNull ConstraintLayout clBottomBarHome,
      @NonNull ConstraintLayout clBottomBarPromos,
      @NonNull ConstraintLayout clBottomBarVip, @NonNull AppCompatImageView imgvAccount,
      @NonNull AppCompatImageView imgvDeposit, @NonNull AppCompatImageView imgvPromos,
      @NonNull AppCompatImageView imgvVip, @NonNull AppCompatTextView txtAccount,
      @NonNull AppCompatTextView txtDeposit, @NonNull AppCompatTextView txtPromos,
      @NonNull AppCompatTextView txtVip) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clBottomBarAccount = clBottomBarAccount;
    this.clBottomBarDeposit = clBottomBarDeposit;
    this.clBottomBarHome = clBottomBarHome;
    this.clBottomBarPromos = clBottomBarPromos;
    this.clBottomBarVip = clBottomBarVip;
    this.imgvAccount = imgvAccount;
    this.imgvDeposit = imgvDeposit;
    this.imgvPromos = imgvPromos;
    this.imgvVip = imgvVip;
    this.txtAccount = txtAccount;
    this.txtDeposit = txtDeposit;
    this.txtPromos = txtPromos;
    this.txtVip = txtVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the bar without a parent, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false at inflation, so the parent only shapes the layout params. The
    // explicit addView follows when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path.
    int id;
    // Containers are checked first, then icons, then labels. The first null breaks out with id
    // still set to that view; for example, a missing imgv_deposit stops the search before the
    // remaining two icons and four labels.
    missingId: {
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_account;
      ConstraintLayout clBottomBarAccount = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarAccount == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_deposit;
      ConstraintLayout clBottomBarDeposit = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarDeposit == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_home;
      ConstraintLayout clBottomBarHome = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarHome == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_promos;
      ConstraintLayout clBottomBarPromos = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarPromos == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_vip;
      ConstraintLayout clBottomBarVip = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarVip == null) {
        break missingId;
      }

      id = R.id.imgv_account;
      AppCompatImageView imgvAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgvAccount == null) {
        break missingId;
      }

      id = R.id.imgv_deposit;
      AppCompatImageView imgvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imgvDeposit == null) {
        break missingId;
      }

      id = R.id.imgv_promos;
      AppCompatImageView imgvPromos = ViewBindings.findChildViewById(rootView, id);
      if (imgvPromos == null) {
        break missingId;
      }

      id = R.id.imgv_vip;
      AppCompatImageView imgvVip = ViewBindings.findChildViewById(rootView, id);
      if (imgvVip == null) {
        break missingId;
      }

      id = R.id.txt_account;
      AppCompatTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_deposit;
      AppCompatTextView txtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtDeposit == null) {
        break missingId;
      }

      id = R.id.txt_promos;
      AppCompatTextView txtPromos = ViewBindings.findChildViewById(rootView, id);
      if (txtPromos == null) {
        break missingId;
      }

      id = R.id.txt_vip;
      AppCompatTextView txtVip = ViewBindings.findChildViewById(rootView, id);
      if (txtVip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new LayoutBottomNavBinding((ConstraintLayout) rootView, clBottomBar,
          clBottomBarAccount, clBottomBarDeposit, clBottomBarHome, clBottomBarPromos,
          clBottomBarVip, imgvAccount, imgvDeposit, imgvPromos, imgvVip, txtAccount, txtDeposit,
          txtPromos, txtVip);
    }
    // This names only the first missing view, e.g. "com.example.ralranex:id/txt_vip". Other missing
    // IDs surface only on the next bind after fixing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

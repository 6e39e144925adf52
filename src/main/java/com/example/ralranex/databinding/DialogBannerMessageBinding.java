/*
 * Turns the dialog_banner_message layout into an object that exposes seven named children: three
 * image views, two text views, a TabLayout and a ViewPager2. The inflate overloads create the view
 * tree and hand it to bind. Only bind checks the tree and calls the private constructor, so a
 * failed lookup throws NullPointerException before any binding object exists. The class holds
 * references only and attaches no listeners or adapters.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds dialog_banner_message. All seven child fields are non-null once constructed, since bind
 * never builds an instance with a missing view.
 */
public final class DialogBannerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three AppCompatImageView fields share a type, so they are kept apart only by their ids:
   * aciv_banner_dialog_left, aciv_banner_dialog_right and aciv_close_icon.
   */
  @NonNull
  public final AppCompatImageView acivBannerDialogLeft;

  @NonNull
  public final AppCompatImageView acivBannerDialogRight;

  @NonNull
  public final AppCompatImageView acivCloseIcon;

  @NonNull
  public final AppCompatTextView actvButton;

  @NonNull
  public final AppCompatTextView actvMessage;

  /**
   * tl and vp2Banners are bound separately; nothing here links the tabs to the pager, so any such
   * wiring must be done by the caller.
   */
  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp2Banners;

  /**
   * Three of the parameters are AppCompatImageView and two are AppCompatTextView, so swapping two
   * of the same type would compile but bind the fields to the wrong views. The order must match
   * the call in bind.
   */
  private DialogBannerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBannerDialogLeft,
      @NonNull AppCompatImageView acivBannerDialogRight,
      @NonNull AppCompatImageView acivCloseIcon, @NonNull AppCompatTextView actvButton,
      @NonNull AppCompatTextView actvMessage, @NonNull TabLayout tl,
      @NonNull ViewPager2 vp2Banners) {
    this.rootView = rootView;
    this.acivBannerDialogLeft = acivBannerDialogLeft;
    this.acivBannerDialogRight = acivBannerDialogRight;
    this.acivCloseIcon = acivCloseIcon;
    this.actvButton = actvButton;
    this.actvMessage = actvMessage;
    this.tl = tl;
    this.vp2Banners = vp2Banners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params are generated for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed for layout params only; attaching is done below, if asked for.
    View root = inflater.inflate(R.layout.dialog_banner_message, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aciv_banner_dialog_left;
      AppCompatImageView acivBannerDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (acivBannerDialogLeft == null) {
        break missingId;
      }

      id = R.id.aciv_banner_dialog_right;
      AppCompatImageView acivBannerDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (acivBannerDialogRight == null) {
        break missingId;
      }

      id = R.id.aciv_close_icon;
      AppCompatImageView acivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivCloseIcon == null) {
        break missingId;
      }

      id = R.id.actv_button;
      AppCompatTextView actvButton = ViewBindings.findChildViewById(rootView, id);
      if (actvButton == null) {
        break missingId;
      }

      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp2_banners;
      ViewPager2 vp2Banners = ViewBindings.findChildViewById(rootView, id);
      if (vp2Banners == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new DialogBannerMessageBinding((ConstraintLayout) rootView, acivBannerDialogLeft,
          acivBannerDialogRight, acivCloseIcon, actvButton, actvMessage, tl, vp2Banners);
    }
    // id holds the lookup that broke out. The checks follow alphabetical id order, so if tl and
    // vp2_banners are both absent the message names only tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

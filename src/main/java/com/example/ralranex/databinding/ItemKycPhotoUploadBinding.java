/*
 * Wraps the item_kyc_photo_upload layout: both inflate overloads inflate that layout and pass its
 * root to bind, which looks up eighteen child views by id and stores them, with the root, in final
 * fields. Callers then reach the image views, text views and nested ConstraintLayouts through
 * typed fields instead of calling findViewById again. A binding exists only when every lookup
 * succeeds, because bind throws before the constructor runs, so no caller ever holds a partly
 * filled instance.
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
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ItemKycPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPlus;

  @NonNull
  public final AppCompatImageView acivRect1;

  @NonNull
  public final AppCompatImageView acivRect2;

  @NonNull
  public final AppCompatImageView acivRect3;

  @NonNull
  public final AppCompatImageView acivUploadPhoto;

  @NonNull
  public final AppCompatImageView acivVerified;

  @NonNull
  public final AppCompatTextView actvCheckFailed;

  @NonNull
  public final AppCompatTextView actvKycFailed;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView actvUploadTips;

  @NonNull
  public final AppCompatTextView actvUploadTitle;

  @NonNull
  public final AppCompatTextView actvVerified;

  @NonNull
  public final AppCompatTextView actvVerifying;

  @NonNull
  public final ConstraintLayout clFailCheck;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final ConstraintLayout clUploadState;

  @NonNull
  public final ConstraintLayout clVerifiedState;

  @NonNull
  public final ConstraintLayout clVerifyingState;

  /**
   * Parameter order matches the field order and the argument order in bind, so adding or removing
   * a view means changing the field list, this signature and that call together.
   */
  private ItemKycPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPlus, @NonNull AppCompatImageView acivRect1,
      @NonNull AppCompatImageView acivRect2, @NonNull AppCompatImageView acivRect3,
      @NonNull AppCompatImageView acivUploadPhoto, @NonNull AppCompatImageView acivVerified,
      @NonNull AppCompatTextView actvCheckFailed, @NonNull AppCompatTextView actvKycFailed,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatTextView actvUploadTips,
      @NonNull AppCompatTextView actvUploadTitle, @NonNull AppCompatTextView actvVerified,
      @NonNull AppCompatTextView actvVerifying, @NonNull ConstraintLayout clFailCheck,
      @NonNull ConstraintLayout clUpload, @NonNull ConstraintLayout clUploadState,
      @NonNull ConstraintLayout clVerifiedState, @NonNull ConstraintLayout clVerifyingState) {
    this.rootView = rootView;
    this.acivPlus = acivPlus;
    this.acivRect1 = acivRect1;
    this.acivRect2 = acivRect2;
    this.acivRect3 = acivRect3;
    this.acivUploadPhoto = acivUploadPhoto;
    this.acivVerified = acivVerified;
    this.actvCheckFailed = actvCheckFailed;
    this.actvKycFailed = actvKycFailed;
    this.actvTitle = actvTitle;
    this.actvUploadTips = actvUploadTips;
    this.actvUploadTitle = actvUploadTitle;
    this.actvVerified = actvVerified;
    this.actvVerifying = actvVerifying;
    this.clFailCheck = clFailCheck;
    this.clUpload = clUpload;
    this.clUploadState = clUploadState;
    this.clVerifiedState = clVerifiedState;
    this.clVerifyingState = clVerifyingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ItemKycPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so parent only supplies LayoutParams; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_kyc_photo_upload, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemKycPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id; for example, if aciv_plus and aciv_rect1 exist but
    // aciv_rect2 does not, id is R.id.aciv_rect2 after the break. Only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.aciv_plus;
      AppCompatImageView acivPlus = ViewBindings.findChildViewById(rootView, id);
      if (acivPlus == null) {
        break missingId;
      }

      id = R.id.aciv_rect1;
      AppCompatImageView acivRect1 = ViewBindings.findChildViewById(rootView, id);
      if (acivRect1 == null) {
        break missingId;
      }

      id = R.id.aciv_rect2;
      AppCompatImageView acivRect2 = ViewBindings.findChildViewById(rootView, id);
      if (acivRect2 == null) {
        break missingId;
      }

      id = R.id.aciv_rect3;
      AppCompatImageView acivRect3 = ViewBindings.findChildViewById(rootView, id);
      if (acivRect3 == null) {
        break missingId;
      }

      id = R.id.aciv_upload_photo;
      AppCompatImageView acivUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivUploadPhoto == null) {
        break missingId;
      }

      id = R.id.aciv_verified;
      AppCompatImageView acivVerified = ViewBindings.findChildViewById(rootView, id);
      if (acivVerified == null) {
        break missingId;
      }

      id = R.id.actv_check_failed;
      AppCompatTextView actvCheckFailed = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckFailed == null) {
        break missingId;
      }

      id = R.id.actv_kyc_failed;
      AppCompatTextView actvKycFailed = ViewBindings.findChildViewById(rootView, id);
      if (actvKycFailed == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.actv_upload_tips;
      AppCompatTextView actvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadTips == null) {
        break missingId;
      }

      id = R.id.actv_upload_title;
      AppCompatTextView actvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadTitle == null) {
        break missingId;
      }

      id = R.id.actv_verified;
      AppCompatTextView actvVerified = ViewBindings.findChildViewById(rootView, id);
      if (actvVerified == null) {
        break missingId;
      }

      id = R.id.actv_verifying;
      AppCompatTextView actvVerifying = ViewBindings.findChildViewById(rootView, id);
      if (actvVerifying == null) {
        break missingId;
      }

      id = R.id.cl_fail_check;
      ConstraintLayout clFailCheck = ViewBindings.findChildViewById(rootView, id);
      if (clFailCheck == null) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.cl_upload_state;
      ConstraintLayout clUploadState = ViewBindings.findChildViewById(rootView, id);
      if (clUploadState == null) {
        break missingId;
      }

      id = R.id.cl_verified_state;
      ConstraintLayout clVerifiedState = ViewBindings.findChildViewById(rootView, id);
      if (clVerifiedState == null) {
        break missingId;
      }

      id = R.id.cl_verifying_state;
      ConstraintLayout clVerifyingState = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyingState == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups are non-null.
      return new ItemKycPhotoUploadBinding((ConstraintLayout) rootView, acivPlus, acivRect1,
          acivRect2, acivRect3, acivUploadPhoto, acivVerified, actvCheckFailed, actvKycFailed,
          actvTitle, actvUploadTips, actvUploadTitle, actvVerified, actvVerifying, clFailCheck,
          clUpload, clUploadState, clVerifiedState, clVerifyingState);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view: in the example above it ends in id/aciv_rect2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

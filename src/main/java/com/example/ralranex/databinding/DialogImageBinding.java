/*
 * Binds the dialog_image layout, whose only required children are two AppCompatImageViews found by
 * id. The inflate overloads create the view tree and call bind, which checks both ids and then
 * builds the binding with the root cast to ConstraintLayout. No images or listeners are set here.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCloseIcon;

  @NonNull
  public final AppCompatImageView acivUploadedFailPhoto;

  /**
   * Both parameters are AppCompatImageView, so swapping them would compile but exchange the two
   * fields; the order must match bind.
   */
  private DialogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCloseIcon,
      @NonNull AppCompatImageView acivUploadedFailPhoto) {
    this.rootView = rootView;
    this.acivCloseIcon = acivCloseIcon;
    this.acivUploadedFailPhoto = acivUploadedFailPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below, if asked for.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aciv_close_icon;
      AppCompatImageView acivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivCloseIcon == null) {
        break missingId;
      }

      id = R.id.aciv_uploaded_fail_photo;
      AppCompatImageView acivUploadedFailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivUploadedFailPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogImageBinding((ConstraintLayout) rootView, acivCloseIcon,
          acivUploadedFailPhoto);
    }
    // id holds whichever lookup failed; aciv_close_icon is checked first, so if both are missing
    // only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

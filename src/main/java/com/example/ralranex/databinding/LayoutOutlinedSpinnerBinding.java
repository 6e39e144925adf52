/*
 * Gives typed access to layout_outlined_spinner: a ConstraintLayout root holding an arrow image,
 * an AppCompatSpinner, a sub-button text, a title text and a second ConstraintLayout. An instance
 * is built only through bind, reached from either inflate overload or called directly on an
 * existing tree. bind requires all five child ids and throws NullPointerException naming the first
 * one it cannot find, so every public field is non-null.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class LayoutOutlinedSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatSpinner acs;

  @NonNull
  public final AppCompatTextView actvSubButton;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * A ConstraintLayout distinct from the root: bind finds it by cl_spinner_container among
   * rootView's descendants, so it is never the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clSpinnerContainer;

  private LayoutOutlinedSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatSpinner acs,
      @NonNull AppCompatTextView actvSubButton, @NonNull AppCompatTextView actvTitle,
      @NonNull ConstraintLayout clSpinnerContainer) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acs = acs;
    this.actvSubButton = actvSubButton;
    this.actvTitle = actvTitle;
    this.clSpinnerContainer = clSpinnerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container; equivalent to inflate(inflater, null, false), so the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_outlined_spinner, parent, false);
    // Adding the root here, rather than through the inflater, keeps the value passed to bind the
    // layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlinedSpinnerBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.acs;
      // A view of another class under acs fails at this assignment with ClassCastException instead
      // of being reported as missing.
      AppCompatSpinner acs = ViewBindings.findChildViewById(rootView, id);
      if (acs == null) {
        break missingId;
      }

      id = R.id.actv_sub_button;
      AppCompatTextView actvSubButton = ViewBindings.findChildViewById(rootView, id);
      if (actvSubButton == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.cl_spinner_container;
      ConstraintLayout clSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSpinnerContainer == null) {
        break missingId;
      }

      return new LayoutOutlinedSpinnerBinding((ConstraintLayout) rootView, acivArrow, acs,
          actvSubButton, actvTitle, clSpinnerContainer);
    }
    // If only actv_title were absent, the first three lookups pass and the message ends in
    // "com.example.ralranex:id/actv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

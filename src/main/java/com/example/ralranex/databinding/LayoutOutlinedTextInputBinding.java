/*
 * Binds layout_outlined_text_input: a ConstraintLayout root holding an edit text with its title,
 * error and sub-button texts, calendar, copy and password-view icons with a FrameLayout for each,
 * a barrier, an inner ConstraintLayout, a sub-items container, a search card and a prefix spinner
 * of the app's own Spinner class. Construction always goes through bind, which resolves all
 * fifteen child ids in a fixed order. It either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find. No field is nullable, so a layout
 * lacking any one of these views cannot be bound.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Spinner;
import com.google.android.material.card.MaterialCardView;

public final class LayoutOutlinedTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acet;

  @NonNull
  public final AppCompatImageView acivCalendar;

  @NonNull
  public final AppCompatImageView acivCopy;

  @NonNull
  public final AppCompatImageView acivViewPassword;

  /**
   * Required like every other view, so the layout must contain the error text even when no error
   * is shown; this class never changes its visibility.
   */
  @NonNull
  public final AppCompatTextView actvError;

  @NonNull
  public final AppCompatTextView actvSubButton;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final Barrier barrierRightIcons;

  /**
   * Typed ConstraintLayout like the root, but found by cl_text_input_container among rootView's
   * descendants, so it is always a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout clTextInputContainer;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flViewPassword;

  @NonNull
  public final LinearLayoutCompat llcSubItemsContainer;

  @NonNull
  public final MaterialCardView mcvSearch;

  /**
   * Typed with com.example.ralranex.component.Spinner rather than AppCompatSpinner, so callers
   * reach that class's own API through this field.
   */
  @NonNull
  public final Spinner spinnerPrefix;

  /**
   * bind is the only caller and passes the views in field order. Adding a view means changing the
   * field, this signature, the assignment and the lookup in bind together.
   */
  private LayoutOutlinedTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acet, @NonNull AppCompatImageView acivCalendar,
      @NonNull AppCompatImageView acivCopy, @NonNull AppCompatImageView acivViewPassword,
      @NonNull AppCompatTextView actvError, @NonNull AppCompatTextView actvSubButton,
      @NonNull AppCompatTextView actvTitle, @NonNull Barrier barrierRightIcons,
      @NonNull ConstraintLayout clTextInputContainer, @NonNull FrameLayout flCalendar,
      @NonNull FrameLayout flCopy, @NonNull FrameLayout flViewPassword,
      @NonNull LinearLayoutCompat llcSubItemsContainer, @NonNull MaterialCardView mcvSearch,
      @NonNull Spinner spinnerPrefix) {
    this.rootView = rootView;
    this.acet = acet;
    this.acivCalendar = acivCalendar;
    this.acivCopy = acivCopy;
    this.acivViewPassword = acivViewPassword;
    this.actvError = actvError;
    this.actvSubButton = actvSubButton;
    this.actvTitle = actvTitle;
    this.barrierRightIcons = barrierRightIcons;
    this.clTextInputContainer = clTextInputContainer;
    this.flCalendar = flCalendar;
    this.flCopy = flCopy;
    this.flViewPassword = flViewPassword;
    this.llcSubItemsContainer = llcSubItemsContainer;
    this.mcvSearch = mcvSearch;
    this.spinnerPrefix = spinnerPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_outlined_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlinedTextInputBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, which also decides which failure is
      // reported. If both aciv_copy and fl_copy were absent, only aciv_copy would be named.
      id = R.id.acet;
      AppCompatEditText acet = ViewBindings.findChildViewById(rootView, id);
      if (acet == null) {
        break missingId;
      }

      id = R.id.aciv_calendar;
      AppCompatImageView acivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (acivCalendar == null) {
        break missingId;
      }

      id = R.id.aciv_copy;
      AppCompatImageView acivCopy = ViewBindings.findChildViewById(rootView, id);
      if (acivCopy == null) {
        break missingId;
      }

      id = R.id.aciv_view_password;
      AppCompatImageView acivViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (acivViewPassword == null) {
        break missingId;
      }

      id = R.id.actv_error;
      AppCompatTextView actvError = ViewBindings.findChildViewById(rootView, id);
      if (actvError == null) {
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

      id = R.id.barrier_right_icons;
      Barrier barrierRightIcons = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightIcons == null) {
        break missingId;
      }

      id = R.id.cl_text_input_container;
      ConstraintLayout clTextInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTextInputContainer == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.fl_copy;
      FrameLayout flCopy = ViewBindings.findChildViewById(rootView, id);
      if (flCopy == null) {
        break missingId;
      }

      id = R.id.fl_view_password;
      FrameLayout flViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (flViewPassword == null) {
        break missingId;
      }

      id = R.id.llc_sub_items_container;
      LinearLayoutCompat llcSubItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcSubItemsContainer == null) {
        break missingId;
      }

      id = R.id.mcv_search;
      MaterialCardView mcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mcvSearch == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      // The found view is cast to com.example.ralranex.component.Spinner at this assignment, so a
      // view of another class under spinner_prefix throws ClassCastException here rather than a
      // missing-id error.
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null. The cast of
      // rootView is the one remaining check and throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new LayoutOutlinedTextInputBinding((ConstraintLayout) rootView, acet, acivCalendar,
          acivCopy, acivViewPassword, actvError, actvSubButton, actvTitle, barrierRightIcons,
          clTextInputContainer, flCalendar, flCopy, flViewPassword, llcSubItemsContainer, mcvSearch,
          spinnerPrefix);
    }
    // getResourceName returns the full package:type/entry name, e.g.
    // "com.example.ralranex:id/mcv_search" when only the search card is absent, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

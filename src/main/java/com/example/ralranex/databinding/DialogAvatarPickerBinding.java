/*
 * Builds a typed holder for the views of the dialog_avatar_picker layout, either by inflating that
 * layout or by wrapping a view tree that already exists. Both inflate overloads end in bind, which
 * finds five child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Callers then read the public final fields; the binding keeps no other
 * state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

/**
 * Each public field holds the child found under the matching snake_case id, for example acivClose
 * under R.id.aciv_close and rvAvatarContainer under R.id.rv_avatar_container.
 */
public final class DialogAvatarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvSubtitle;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvAvatarContainer;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that was actually found.
   */
  private DialogAvatarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvSubtitle,
      @NonNull AppCompatTextView actvTitle, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvAvatarContainer) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvSubtitle = actvSubtitle;
    this.actvTitle = actvTitle;
    this.nsv = nsv;
    this.rvAvatarContainer = rvAvatarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // the parent, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.dialog_avatar_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_subtitle;
      AppCompatTextView actvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSubtitle == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_avatar_container;
      RecyclerView rvAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarContainer == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new DialogAvatarPickerBinding((ConstraintLayout) rootView, acivClose, actvSubtitle,
          actvTitle, nsv, rvAvatarContainer);
    }
    // Reached only through a break, so id still holds the failed lookup. The lookups run in
    // alphabetical order of id name, so if actv_subtitle and actv_title are both missing, only
    // actv_subtitle is named. getResourceName gives the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout_outlined_value_info to typed fields: an icon, two text views and two
 * guidelines under a ConstraintLayout root. Either inflate method creates the root and always ends
 * in bind, and bind can also be called directly on an already inflated root. bind looks up each
 * child by id in a fixed order and builds an instance only when all five are found, so every field
 * is non-null once a binding exists. Otherwise it throws NullPointerException naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class LayoutOutlinedValueInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivInfoIcon;

  @NonNull
  public final AppCompatTextView actvInfoTitle;

  @NonNull
  public final AppCompatTextView actvInfoValue;

  @NonNull
  public final Guideline guidelineLongValueStart;

  @NonNull
  public final Guideline guidelineShortValueStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutOutlinedValueInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivInfoIcon, @NonNull AppCompatTextView actvInfoTitle,
      @NonNull AppCompatTextView actvInfoValue, @NonNull Guideline guidelineLongValueStart,
      @NonNull Guideline guidelineShortValueStart) {
    this.rootView = rootView;
    this.acivInfoIcon = acivInfoIcon;
    this.actvInfoTitle = actvInfoTitle;
    this.actvInfoValue = actvInfoValue;
    this.guidelineLongValueStart = guidelineLongValueStart;
    this.guidelineShortValueStart = guidelineShortValueStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlinedValueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinedValueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while a
    // non-null parent still supplies its layout params, so bind always receives that root.
    View root = inflater.inflate(R.layout.layout_outlined_value_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlinedValueInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_info_icon;
      AppCompatImageView acivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivInfoIcon == null) {
        break missingId;
      }

      id = R.id.actv_info_title;
      AppCompatTextView actvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvInfoTitle == null) {
        break missingId;
      }

      id = R.id.actv_info_value;
      AppCompatTextView actvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (actvInfoValue == null) {
        break missingId;
      }

      id = R.id.guideline_long_value_start;
      Guideline guidelineLongValueStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLongValueStart == null) {
        break missingId;
      }

      id = R.id.guideline_short_value_start;
      Guideline guidelineShortValueStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShortValueStart == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutOutlinedValueInfoBinding((ConstraintLayout) rootView, acivInfoIcon,
          actvInfoTitle, actvInfoValue, guidelineLongValueStart, guidelineShortValueStart);
    }
    // Reached only through a break, with id still set to the lookup that failed; if the title is
    // absent, for example, the search stops at actv_info_title and the guidelines are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

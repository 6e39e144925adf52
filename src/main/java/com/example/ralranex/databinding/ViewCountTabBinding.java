/*
 * Turns the view_count_tab layout into a typed holder of its root ConstraintLayout and two text
 * views. Callers either use inflate, which inflates the layout and passes the result to bind, or
 * call bind directly on a view tree they already hold. bind is the one place that resolves
 * children, and it is the only way an instance gets built, through the private constructor.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ViewCountTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvCount;

  @NonNull
  public final AppCompatTextView actvTabName;

  private ViewCountTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvCount, @NonNull AppCompatTextView actvTabName) {
    this.rootView = rootView;
    this.actvCount = actvCount;
    this.actvTabName = actvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent still supplies layout params for the
    // root. Attaching is done separately below, so when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_count_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actv_count;
      AppCompatTextView actvCount = ViewBindings.findChildViewById(rootView, id);
      if (actvCount == null) {
        break missingId;
      }

      id = R.id.actv_tab_name;
      AppCompatTextView actvTabName = ViewBindings.findChildViewById(rootView, id);
      if (actvTabName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewCountTabBinding((ConstraintLayout) rootView, actvCount, actvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_list_no_data layout: an image view and a text view under a ConstraintLayout root.
 * inflate produces the tree and forwards it to bind. bind checks that both children exist before
 * any instance is created, so a constructed binding never holds a null field.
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

public final class ViewListNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivNoData;

  @NonNull
  public final AppCompatTextView actvNoData;

  private ViewListNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivNoData, @NonNull AppCompatTextView actvNoData) {
    this.rootView = rootView;
    this.acivNoData = acivNoData;
    this.actvNoData = actvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_no_data, parent, false);
    // Adding is done here rather than by the inflater, so the same bind path runs whether or not
    // the root is attached. A true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListNoDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_no_data;
      AppCompatImageView acivNoData = ViewBindings.findChildViewById(rootView, id);
      if (acivNoData == null) {
        break missingId;
      }

      id = R.id.actv_no_data;
      AppCompatTextView actvNoData = ViewBindings.findChildViewById(rootView, id);
      if (actvNoData == null) {
        break missingId;
      }

      return new ViewListNoDataBinding((ConstraintLayout) rootView, acivNoData, actvNoData);
    }
    // Example: a tree containing aciv_no_data but not actv_no_data leaves id at R.id.actv_no_data,
    // so the message names that text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

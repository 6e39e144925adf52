/*
 * Binds layout_spinner to typed fields, an arrow image, the spinner acs and an underline view, all
 * under a ConstraintLayout root. The inflate methods build the root and pass it to bind. bind
 * looks up the three children in order and throws NullPointerException naming the first one it
 * cannot find, so a returned binding never holds a null.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatSpinner acs;

  /**
   * Typed only as View, so any widget carrying the id v_underline satisfies the lookup.
   */
  @NonNull
  public final View vUnderline;

  private LayoutSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatSpinner acs,
      @NonNull View vUnderline) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acs = acs;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, not parent; parent only supplies
    // layout params. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.acs;
      AppCompatSpinner acs = ViewBindings.findChildViewById(rootView, id);
      if (acs == null) {
        break missingId;
      }

      id = R.id.v_underline;
      View vUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vUnderline == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new LayoutSpinnerBinding((ConstraintLayout) rootView, acivArrow, acs, vUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

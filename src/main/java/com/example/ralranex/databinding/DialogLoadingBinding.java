/*
 * Binds the dialog_loading layout, which must contain nine ImageViews with ids iv_dot1 to iv_dot9
 * under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * looks up the dots in numeric order and builds the binding only if all nine are found. The class
 * sets up no drawables or animations; it only exposes the nine views as separate fields.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each dot is its own field rather than an element of an array, so code that treats all dots
   * alike has to name ivDot1 through ivDot9 one by one.
   */
  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final ImageView ivDot5;

  @NonNull
  public final ImageView ivDot6;

  @NonNull
  public final ImageView ivDot7;

  @NonNull
  public final ImageView ivDot8;

  @NonNull
  public final ImageView ivDot9;

  /**
   * All nine dot parameters share the ImageView type, so their order must match bind; passing them
   * out of order would compile but mix up which field points at which dot.
   */
  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
      @NonNull ImageView ivDot5, @NonNull ImageView ivDot6, @NonNull ImageView ivDot7,
      @NonNull ImageView ivDot8, @NonNull ImageView ivDot9) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.ivDot5 = ivDot5;
    this.ivDot6 = ivDot6;
    this.ivDot7 = ivDot7;
    this.ivDot8 = ivDot8;
    this.ivDot9 = ivDot9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params; the attach happens
    // below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Dots are checked from 1 to 9, so the reported id is the lowest-numbered missing dot; for
      // example, if iv_dot4 and iv_dot7 are both absent, the exception names iv_dot4.
      id = R.id.iv_dot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.iv_dot5;
      ImageView ivDot5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot5 == null) {
        break missingId;
      }

      id = R.id.iv_dot6;
      ImageView ivDot6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot6 == null) {
        break missingId;
      }

      id = R.id.iv_dot7;
      ImageView ivDot7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot7 == null) {
        break missingId;
      }

      id = R.id.iv_dot8;
      ImageView ivDot8 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot8 == null) {
        break missingId;
      }

      id = R.id.iv_dot9;
      ImageView ivDot9 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot9 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it is reached only once all
      // nine dots are found.
      return new DialogLoadingBinding((ConstraintLayout) rootView, ivDot1, ivDot2, ivDot3, ivDot4,
          ivDot5, ivDot6, ivDot7, ivDot8, ivDot9);
    }
    // Reached only through a break, so id holds the dot lookup that failed, given in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

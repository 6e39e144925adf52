/*
 * Gives typed access to the views of the item_faq layout: a ConstraintLayout root holding two
 * image views, two text views and a Barrier. The inflate overloads build the view tree and hand it
 * to bind. bind looks up every required child by ID, then either constructs the binding or throws,
 * naming the first child that is absent. Instances are made only through bind, so every public
 * field is set once and is non-null afterward.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final Barrier barrier;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView acivArrow,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvContent,
      @NonNull AppCompatTextView actvTitle, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acivIcon = acivIcon;
    this.actvContent = actvContent;
    this.actvTitle = actvTitle;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root rather than the parent, and
    // bind needs that root. The parent is still used to build layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_content;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded.
      return new ItemFaqBinding((ConstraintLayout) rootView, acivArrow, acivIcon, actvContent,
          actvTitle, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated layout_floating_img layout: a ConstraintLayout root, two image views and an
 * envelope-count text, all reachable as public final fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child id under the root and builds an instance only
 * when all three are found. Otherwise it throws NullPointerException naming the first id it could
 * not find.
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

public final class LayoutFloatingImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFloatingImg;

  @NonNull
  public final AppCompatImageView acivFloatingImgClose;

  @NonNull
  public final AppCompatTextView actvEnvelopeCount;

  /**
   * Private and called only from bind after every lookup has returned non-null, so none of the
   * public fields is ever null once an instance exists.
   */
  private LayoutFloatingImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFloatingImg,
      @NonNull AppCompatImageView acivFloatingImgClose,
      @NonNull AppCompatTextView actvEnvelopeCount) {
    this.rootView = rootView;
    this.acivFloatingImg = acivFloatingImg;
    this.acivFloatingImgClose = acivFloatingImgClose;
    this.actvEnvelopeCount = actvEnvelopeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from it. Passing false for
    // attach keeps inflate returning this layout's own root instead of parent. The addView below
    // does the attaching, so bind still receives that root.
    View root = inflater.inflate(R.layout.layout_floating_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingImgBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.aciv_floating_img;
      AppCompatImageView acivFloatingImg = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingImg == null) {
        break missingId;
      }

      id = R.id.aciv_floating_img_close;
      AppCompatImageView acivFloatingImgClose = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingImgClose == null) {
        break missingId;
      }

      id = R.id.actv_envelope_count;
      AppCompatTextView actvEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (actvEnvelopeCount == null) {
        break missingId;
      }

      return new LayoutFloatingImgBinding((ConstraintLayout) rootView, acivFloatingImg,
          acivFloatingImgClose, actvEnvelopeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_home_banner layout, whose root must be a ConstraintLayout holding one required
 * image view with id aciv_pic. Callers either inflate the layout, which then calls bind on the new
 * root, or call bind on a view they already have. Both paths end in the private constructor, so
 * every instance holds both the root and the image view.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPic;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPic) {
    this.rootView = rootView;
    this.acivPic = acivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view gets layout params built from parent without
    // being attached to it. Attaching happens on the next line only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.aciv_pic;
      AppCompatImageView acivPic = ViewBindings.findChildViewById(rootView, id);
      if (acivPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, acivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

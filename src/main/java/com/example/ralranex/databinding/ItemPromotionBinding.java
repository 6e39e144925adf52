/*
 * Inflates or wraps item_promotion and exposes its one image view. inflate inflates detached and
 * adds the root to the parent only when asked. It then calls bind, which either returns a binding
 * or throws a NullPointerException naming the missing ID.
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

/**
 * Holds the picture of one promotion in item_promotion. Its parent is the ConstraintLayout
 * root, whose dimension ratio the adapter sets.
 */
public final class ItemPromotionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPic;

  private ItemPromotionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The break skips the return and leaves id set to aciv_pic for the error below.
    missingId: {
      id = R.id.aciv_pic;
      AppCompatImageView acivPic = ViewBindings.findChildViewById(rootView, id);
      if (acivPic == null) {
        break missingId;
      }

      return new ItemPromotionBinding((ConstraintLayout) rootView, acivPic);
    }
    // The message ends with the missing ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_vip_exclusive_info layout, a ConstraintLayout root with one image view and two
 * text views, to typed final fields. Both inflate methods end in bind, so a view inflated
 * elsewhere goes through the same checks before the private constructor stores the references.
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

public final class LayoutVipExclusiveInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivPic;

  @NonNull
  public final AppCompatTextView actvSubtitle;

  @NonNull
  public final AppCompatTextView actvTitle;

  private LayoutVipExclusiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPic, @NonNull AppCompatTextView actvSubtitle,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivPic = acivPic;
    this.actvSubtitle = actvSubtitle;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipExclusiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * root. When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static LayoutVipExclusiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_exclusive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipExclusiveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aciv_pic;
      AppCompatImageView acivPic = ViewBindings.findChildViewById(rootView, id);
      if (acivPic == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new LayoutVipExclusiveInfoBinding((ConstraintLayout) rootView, acivPic, actvSubtitle,
          actvTitle);
    }
    // Turns the numeric ID into its resource name, in the package:id/name form, so the exception
    // names the view, for example actv_subtitle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

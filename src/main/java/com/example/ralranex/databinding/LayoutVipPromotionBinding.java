/*
 * Binds the layout_vip_promotion layout, a MaterialCardView root with an icon image and two text
 * views, to typed final fields. Both inflate methods inflate the layout and pass the result to
 * bind, which checks each required child before the private constructor stores it.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutVipPromotionBinding implements ViewBinding {
  /**
   * The root here is a MaterialCardView, not a ConstraintLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvBtn;

  @NonNull
  public final AppCompatTextView actvTitle;

  private LayoutVipPromotionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvBtn,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvBtn = actvBtn;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. With attachToParent true, the root is added to parent afterwards,
   * so parent cannot be null in that case.
   */
  @NonNull
  public static LayoutVipPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The children are searched for in the order aciv_icon, actv_btn, actv_title. If actv_btn and
    // actv_title are both missing, only actv_btn is reported.
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_btn;
      AppCompatTextView actvBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvBtn == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView, otherwise a
      // ClassCastException is thrown.
      return new LayoutVipPromotionBinding((MaterialCardView) rootView, acivIcon, actvBtn,
          actvTitle);
    }
    // Converts the ID to its resource name so the error names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_game_type layout: bind checks that the ConstraintLayout root holds two image
 * views and one plain view with the expected ids, then stores them. The inflate methods inflate
 * that layout and pass its root to bind. The id aciv_flag_icon is also looked up by other
 * bindings, but each search stays under its own root, so the same id yields a separate view for
 * each item.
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

public final class ItemHomeGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFlagIcon;

  @NonNull
  public final AppCompatImageView acivGameTypeIcon;

  /**
   * Plain View type, so this lookup accepts any view class with the id.
   */
  @NonNull
  public final View vFlagIconVerticalCenter;

  private ItemHomeGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFlagIcon, @NonNull AppCompatImageView acivGameTypeIcon,
      @NonNull View vFlagIconVerticalCenter) {
    this.rootView = rootView;
    this.acivFlagIcon = acivFlagIcon;
    this.acivGameTypeIcon = acivGameTypeIcon;
    this.vFlagIconVerticalCenter = vFlagIconVerticalCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind runs on the layout root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.aciv_flag_icon;
      AppCompatImageView acivFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFlagIcon == null) {
        break missingId;
      }

      id = R.id.aciv_game_type_icon;
      AppCompatImageView acivGameTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivGameTypeIcon == null) {
        break missingId;
      }

      id = R.id.v_flag_icon_vertical_center;
      View vFlagIconVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (vFlagIconVerticalCenter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless bind was given a ConstraintLayout.
      return new ItemHomeGameTypeBinding((ConstraintLayout) rootView, acivFlagIcon, acivGameTypeIcon,
          vFlagIconVerticalCenter);
    }
    // id names the first lookup that found nothing. For example, a missing aciv_game_type_icon is
    // reported even if v_flag_icon_vertical_center is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

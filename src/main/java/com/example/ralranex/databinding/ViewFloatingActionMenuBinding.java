/*
 * Wraps the view_floating_action_menu layout. inflate builds the view tree, optionally adds it to
 * a parent, then hands it to bind, which finds four required descendants and stores them with the
 * root in final public fields. The binding holds no other state: each call to inflate creates a
 * fresh tree and a fresh binding, while bind on an existing tree returns a new holder pointing at
 * the same views.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ViewFloatingActionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFloatingMainBtnIcon;

  @NonNull
  public final AppCompatImageView acivFloatingMainBtnRing;

  /**
   * Nested ConstraintLayout found by ID under the root; it is separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clFloatingMainBtn;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  private ViewFloatingActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFloatingMainBtnIcon,
      @NonNull AppCompatImageView acivFloatingMainBtnRing,
      @NonNull ConstraintLayout clFloatingMainBtn, @NonNull RecyclerView recyclerViewMenu) {
    this.rootView = rootView;
    this.acivFloatingMainBtnIcon = acivFloatingMainBtnIcon;
    this.acivFloatingMainBtnRing = acivFloatingMainBtnRing;
    this.clFloatingMainBtn = clFloatingMainBtn;
    this.recyclerViewMenu = recyclerViewMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_* attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingActionMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_floating_main_btn_icon;
      AppCompatImageView acivFloatingMainBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingMainBtnIcon == null) {
        break missingId;
      }

      id = R.id.aciv_floating_main_btn_ring;
      AppCompatImageView acivFloatingMainBtnRing = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingMainBtnRing == null) {
        break missingId;
      }

      id = R.id.cl_floating_main_btn;
      ConstraintLayout clFloatingMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingMainBtn == null) {
        break missingId;
      }

      // Lookups run in declaration order and the block exits on the first null. If both the ring
      // and the menu list were missing, only the ring's ID would appear in the error.
      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      return new ViewFloatingActionMenuBinding((ConstraintLayout) rootView, acivFloatingMainBtnIcon,
          acivFloatingMainBtnRing, clFloatingMainBtn, recyclerViewMenu);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

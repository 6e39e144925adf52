/*
 * Binds the item_floating_action_menu layout, a ConstraintLayout root with a default icon, an
 * upload icon, a text view and a Barrier, to typed fields. Callers either inflate through the two
 * overloads or pass an existing view to bind. bind resolves the four children one after another
 * and throws a NullPointerException naming the first absent one. Otherwise it builds the binding
 * around the cast root.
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

public final class ItemFloatingActionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both icons are required, so bind fails if either ID is absent beneath the root.
   */
  @NonNull
  public final AppCompatImageView acivFloatingMenuDefaultIcon;

  @NonNull
  public final AppCompatImageView acivFloatingMenuUploadIcon;

  @NonNull
  public final AppCompatTextView actvFloatingMenuText;

  @NonNull
  public final Barrier barrier;

  private ItemFloatingActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFloatingMenuDefaultIcon,
      @NonNull AppCompatImageView acivFloatingMenuUploadIcon,
      @NonNull AppCompatTextView actvFloatingMenuText, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.acivFloatingMenuDefaultIcon = acivFloatingMenuDefaultIcon;
    this.acivFloatingMenuUploadIcon = acivFloatingMenuUploadIcon;
    this.actvFloatingMenuText = actvFloatingMenuText;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's LayoutParams type to
    // the root, while inflate still returns the root that bind then searches.
    View root = inflater.inflate(R.layout.item_floating_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingActionMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Success leaves through the return at the end of the block. Any break skips that return and
    // falls to the throw below, with id holding the view that was not found.
    missingId: {
      id = R.id.aciv_floating_menu_default_icon;
      AppCompatImageView acivFloatingMenuDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingMenuDefaultIcon == null) {
        break missingId;
      }

      id = R.id.aciv_floating_menu_upload_icon;
      AppCompatImageView acivFloatingMenuUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFloatingMenuUploadIcon == null) {
        break missingId;
      }

      id = R.id.actv_floating_menu_text;
      AppCompatTextView actvFloatingMenuText = ViewBindings.findChildViewById(rootView, id);
      if (actvFloatingMenuText == null) {
        break missingId;
      }

      // The Barrier is looked up like any other child, so a layout with no view of ID barrier
      // beneath the root is also rejected.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      return new ItemFloatingActionMenuBinding((ConstraintLayout) rootView,
          acivFloatingMenuDefaultIcon, acivFloatingMenuUploadIcon, actvFloatingMenuText, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ip_denied_info layout, a ConstraintLayout root with one image view and two text
 * views. inflate builds the layout and always goes through bind. bind fails fast with a
 * NullPointerException naming the first missing id, so a constructed binding never holds a null
 * reference. Callers read the public final fields after binding, and getRoot returns the same view
 * that was bound.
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

public final class ItemIpDeniedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFlagIcon;

  @NonNull
  public final AppCompatTextView actvDesc;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemIpDeniedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFlagIcon, @NonNull AppCompatTextView actvDesc,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivFlagIcon = acivFlagIcon;
    this.actvDesc = actvDesc;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpDeniedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a parent for layout params nor attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpDeniedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ip_denied_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpDeniedInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.aciv_flag_icon;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment, since findChildViewById takes its return type from the declared variable.
      AppCompatImageView acivFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFlagIcon == null) {
        break missingId;
      }

      id = R.id.actv_desc;
      AppCompatTextView actvDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDesc == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemIpDeniedInfoBinding((ConstraintLayout) rootView, acivFlagIcon, actvDesc,
          actvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

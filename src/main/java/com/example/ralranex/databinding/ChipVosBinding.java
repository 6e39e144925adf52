/*
 * View binding for the chip_vos layout. inflate creates a ConstraintLayout root, bind finds its
 * icon image and name text, and the result exposes both along with the root.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class ChipVosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView acivIcon;

  public final AppCompatTextView actvName;

  private ChipVosBinding(ConstraintLayout rootView, AppCompatImageView acivIcon,
      AppCompatTextView actvName) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvName = actvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChipVosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so the parent only provides layout params, and it is attached
   * by hand only if asked. When attachToParent is true, parent must not be null.
   */
  public static ChipVosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_vos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChipVosBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This child is checked first, so a layout missing both children reports aciv_icon, not
      // actv_name.
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      // Both children were found. A root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-id exception.
      return new ChipVosBinding((ConstraintLayout) rootView, acivIcon, actvName);
    }
    // This line is reached only by break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_launch layout. inflate builds the view tree and passes it to bind,
 * which finds five required children by id and wraps them, with the root, in an object of final
 * fields. The root must be a ConstraintLayout, and clMainContainer is that same root object, not a
 * separate child. If a child is missing, binding stops with a NullPointerException that names its
 * resource.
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

public final class ActivityLaunchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView acivBrandLogo;

  public final AppCompatTextView actvBrandTitle;

  public final AppCompatTextView actvGoInApp;

  public final AppCompatTextView actvTestUpdating;

  public final AppCompatTextView actvVersionCode;

  /**
   * This is the same reference as rootView, because bind assigns the cast root to both fields.
   */
  public final ConstraintLayout clMainContainer;

  private ActivityLaunchBinding(ConstraintLayout rootView,
      AppCompatImageView acivBrandLogo, AppCompatTextView actvBrandTitle,
      AppCompatTextView actvGoInApp, AppCompatTextView actvTestUpdating,
      AppCompatTextView actvVersionCode, ConstraintLayout clMainContainer) {
    this.rootView = rootView;
    this.acivBrandLogo = acivBrandLogo;
    this.actvBrandTitle = actvBrandTitle;
    this.actvGoInApp = actvGoInApp;
    this.actvTestUpdating = actvTestUpdating;
    this.actvVersionCode = actvVersionCode;
    this.clMainContainer = clMainContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so the parent only supplies layout
   * params, and it is added by hand afterwards. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  public static ActivityLaunchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLaunchBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing child.
      // Children are checked in this fixed order, and only the first missing one is reported.
      id = R.id.aciv_brand_logo;
      AppCompatImageView acivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (acivBrandLogo == null) {
        break missingId;
      }

      id = R.id.actv_brand_title;
      AppCompatTextView actvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvBrandTitle == null) {
        break missingId;
      }

      id = R.id.actv_go_in_app;
      AppCompatTextView actvGoInApp = ViewBindings.findChildViewById(rootView, id);
      if (actvGoInApp == null) {
        break missingId;
      }

      id = R.id.actv_test_updating;
      AppCompatTextView actvTestUpdating = ViewBindings.findChildViewById(rootView, id);
      if (actvTestUpdating == null) {
        break missingId;
      }

      id = R.id.actv_version_code;
      AppCompatTextView actvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (actvVersionCode == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root itself. If the layout's root is
      // another type, this cast throws ClassCastException.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      return new ActivityLaunchBinding((ConstraintLayout) rootView, acivBrandLogo, actvBrandTitle,
          actvGoInApp, actvTestUpdating, actvVersionCode, clMainContainer);
    }
    // This line is reached only by break. getResourceName turns the int id into its full name for
    // the message, for example a name ending in id/actv_version_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

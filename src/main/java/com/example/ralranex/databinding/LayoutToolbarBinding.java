/*
 * Binds layout_toolbar to typed fields under a ConstraintLayout root: login and sign-up buttons,
 * their ConstraintLayout container, a title, and five image views for navigation, flag and
 * right-side icons. Either inflate method produces the root and passes it to bind, which searches
 * for nine ids in a fixed order. The first id not found stops the search and raises
 * NullPointerException with that id's resource name. When all nine are found they go to the
 * private constructor, so each field is guaranteed non-null.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbLogin;

  @NonNull
  public final AppCompatButton acbSignUp;

  @NonNull
  public final AppCompatImageView acivCenterFlagIcon;

  @NonNull
  public final AppCompatImageView acivFlagIcon;

  @NonNull
  public final AppCompatImageView acivNavigationIcon;

  @NonNull
  public final AppCompatImageView acivRightIcon;

  @NonNull
  public final AppCompatImageView acivRightSecondIcon;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * A separate ConstraintLayout from rootView, found by its own id like the other children.
   */
  @NonNull
  public final ConstraintLayout clLoginSignUp;

  /**
   * Private; only bind calls it, and only after all nine lookups succeed.
   */
  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbLogin, @NonNull AppCompatButton acbSignUp,
      @NonNull AppCompatImageView acivCenterFlagIcon, @NonNull AppCompatImageView acivFlagIcon,
      @NonNull AppCompatImageView acivNavigationIcon, @NonNull AppCompatImageView acivRightIcon,
      @NonNull AppCompatImageView acivRightSecondIcon, @NonNull AppCompatTextView actvTitle,
      @NonNull ConstraintLayout clLoginSignUp) {
    this.rootView = rootView;
    this.acbLogin = acbLogin;
    this.acbSignUp = acbSignUp;
    this.acivCenterFlagIcon = acivCenterFlagIcon;
    this.acivFlagIcon = acivFlagIcon;
    this.acivNavigationIcon = acivNavigationIcon;
    this.acivRightIcon = acivRightIcon;
    this.acivRightSecondIcon = acivRightSecondIcon;
    this.actvTitle = actvTitle;
    this.clLoginSignUp = clLoginSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without layout params from any
    // container, and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the toolbar root instead of parent, and parent only
    // contributes layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declared order, so a layout missing both acb_login and actv_title reports
    // acb_login, and actv_title is never searched.
    missingId: {
      id = R.id.acb_login;
      AppCompatButton acbLogin = ViewBindings.findChildViewById(rootView, id);
      if (acbLogin == null) {
        break missingId;
      }

      id = R.id.acb_sign_up;
      AppCompatButton acbSignUp = ViewBindings.findChildViewById(rootView, id);
      if (acbSignUp == null) {
        break missingId;
      }

      id = R.id.aciv_center_flag_icon;
      AppCompatImageView acivCenterFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivCenterFlagIcon == null) {
        break missingId;
      }

      id = R.id.aciv_flag_icon;
      AppCompatImageView acivFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFlagIcon == null) {
        break missingId;
      }

      id = R.id.aciv_navigation_icon;
      AppCompatImageView acivNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivNavigationIcon == null) {
        break missingId;
      }

      id = R.id.aciv_right_icon;
      AppCompatImageView acivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivRightIcon == null) {
        break missingId;
      }

      id = R.id.aciv_right_second_icon;
      AppCompatImageView acivRightSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivRightSecondIcon == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.cl_login_sign_up;
      ConstraintLayout clLoginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (clLoginSignUp == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, acbLogin, acbSignUp,
          acivCenterFlagIcon, acivFlagIcon, acivNavigationIcon, acivRightIcon, acivRightSecondIcon,
          actvTitle, clLoginSignUp);
    }
    // The message takes the form "Missing required view with ID:
    // com.example.ralranex:id/acb_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the dialog_allowed_games layout: a ConstraintLayout root holding an image view,
 * five text views, a nested ConstraintLayout and a RecyclerView. inflate builds the tree, and bind
 * resolves all eight children by id in a fixed order and keeps them in public final fields. The
 * first absent id stops binding with a NullPointerException that names it.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogAllowedGamesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView acivClose;

  public final AppCompatTextView actvGameName;

  public final AppCompatTextView actvGamePic;

  public final AppCompatTextView actvGameType;

  public final AppCompatTextView actvHeaderTitle;

  public final AppCompatTextView actvVendorName;

  /**
   * This is a second ConstraintLayout, separate from rootView. Unlike the activity bindings, it is
   * found by its own id rather than taken from the root.
   */
  public final ConstraintLayout clTableLayoutHeader;

  /**
   * Only the RecyclerView itself is bound. The rows it later shows are not part of this binding.
   */
  public final RecyclerView rv;

  private DialogAllowedGamesBinding(ConstraintLayout rootView,
      AppCompatImageView acivClose, AppCompatTextView actvGameName,
      AppCompatTextView actvGamePic, AppCompatTextView actvGameType,
      AppCompatTextView actvHeaderTitle, AppCompatTextView actvVendorName,
      ConstraintLayout clTableLayoutHeader, RecyclerView rv) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvGameName = actvGameName;
    this.actvGamePic = actvGamePic;
    this.actvGameType = actvGameType;
    this.actvHeaderTitle = actvHeaderTitle;
    this.actvVendorName = actvVendorName;
    this.clTableLayoutHeader = clTableLayoutHeader;
    this.rv = rv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAllowedGamesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without attaching, so the root gets that parent's layout
   * params. It is added only when attachToParent is true, which requires a non-null parent.
   */
  public static DialogAllowedGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_allowed_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAllowedGamesBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it on the failing child. For
      // example, a layout lacking only rv passes seven lookups and exits with id = R.id.rv.
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_game_name;
      AppCompatTextView actvGameName = ViewBindings.findChildViewById(rootView, id);
      if (actvGameName == null) {
        break missingId;
      }

      id = R.id.actv_game_pic;
      AppCompatTextView actvGamePic = ViewBindings.findChildViewById(rootView, id);
      if (actvGamePic == null) {
        break missingId;
      }

      id = R.id.actv_game_type;
      AppCompatTextView actvGameType = ViewBindings.findChildViewById(rootView, id);
      if (actvGameType == null) {
        break missingId;
      }

      id = R.id.actv_header_title;
      AppCompatTextView actvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.actv_vendor_name;
      AppCompatTextView actvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (actvVendorName == null) {
        break missingId;
      }

      id = R.id.cl_table_layout_header;
      // This view is found by id below the root, so it must be a separate view from the root
      // itself. The lookup result is cast to ConstraintLayout when it is assigned.
      ConstraintLayout clTableLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTableLayoutHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This line is reached only when all eight views were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogAllowedGamesBinding((ConstraintLayout) rootView, acivClose, actvGameName,
          actvGamePic, actvGameType, actvHeaderTitle, actvVendorName, clTableLayoutHeader, rv);
    }
    // getResourceName gives the full name for the exception text, for example one ending in id/rv
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_button_with_icon layout, a ConstraintLayout root with an end icon, a start icon
 * and a text view, to typed final fields. Either inflate method inflates the layout and passes it
 * to bind. bind resolves all three children in field order and throws on the first one it cannot
 * find, so the private constructor only ever receives non-null views.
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

public final class ViewButtonWithIconBinding implements ViewBinding {
  /**
   * Root of the button layout, handed back by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The end icon comes before the start icon because fields and lookups follow alphabetical order,
   * not their position in the layout.
   */
  @NonNull
  public final AppCompatImageView acivEndIcon;

  @NonNull
  public final AppCompatImageView acivStartIcon;

  @NonNull
  public final AppCompatTextView actvText;

  private ViewButtonWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivEndIcon, @NonNull AppCompatImageView acivStartIcon,
      @NonNull AppCompatTextView actvText) {
    this.rootView = rootView;
    this.acivEndIcon = acivEndIcon;
    this.acivStartIcon = acivStartIcon;
    this.actvText = actvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout parameters, never for attaching. addView runs just
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order is aciv_end_icon, aciv_start_icon, actv_text. For a layout missing both icons, the
    // error names aciv_end_icon.
    missingId: {
      id = R.id.aciv_end_icon;
      AppCompatImageView acivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivEndIcon == null) {
        break missingId;
      }

      id = R.id.aciv_start_icon;
      AppCompatImageView acivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivStartIcon == null) {
        break missingId;
      }

      id = R.id.actv_text;
      AppCompatTextView actvText = ViewBindings.findChildViewById(rootView, id);
      if (actvText == null) {
        break missingId;
      }

      // Reached only with all three children present. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewButtonWithIconBinding((ConstraintLayout) rootView, acivEndIcon, acivStartIcon,
          actvText);
    }
    // Maps the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

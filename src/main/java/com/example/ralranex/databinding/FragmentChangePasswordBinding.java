/*
 * Binds fragment_change_password, exposing a submit text view and a LinearLayoutCompat container
 * as typed fields. inflate produces the root and delegates to bind. bind requires both children
 * and throws, naming the first absent id in lookup order, which checks actv_submit before
 * llc_fields_container.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvSubmit;

  /**
   * Only the container itself is bound, so anything placed inside it must be reached through this
   * view by the caller.
   */
  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvSubmit, @NonNull LinearLayoutCompat llcFieldsContainer) {
    this.rootView = rootView;
    this.actvSubmit = actvSubmit;
    this.llcFieldsContainer = llcFieldsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the add is done by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.actv_submit;
      AppCompatTextView actvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actvSubmit == null) {
        break missingId;
      }

      id = R.id.llc_fields_container;
      LinearLayoutCompat llcFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcFieldsContainer == null) {
        break missingId;
      }

      // Both references are non-null at this point; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, actvSubmit,
          llcFieldsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

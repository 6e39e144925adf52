/*
 * Holds typed references to the views of the fragment_profile layout. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up each required child by id and only
 * then builds the instance through the private constructor. A missing child stops construction
 * with a NullPointerException naming it, so a returned binding never has a null field.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvSubmit;

  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches it only after every
   * lookup has succeeded.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached. Attaching is done separately below, so a caller asking for attachment must
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first view not found.
    // For example, if actv_submit exists but llc_fields_container does not, id ends as
    // R.id.llc_fields_container.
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

      // The cast holds only when the layout root is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentProfileBinding((ConstraintLayout) rootView, actvSubmit,
          llcFieldsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

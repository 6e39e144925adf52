/*
 * Binds the include_register_title_flag layout, whose root is a ConstraintLayout holding one
 * required text view. inflate builds the view tree, and bind looks the child up and wraps the root
 * and the child together.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class IncludeRegisterTitleFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvTitleFlag;

  private IncludeRegisterTitleFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvTitleFlag) {
    this.rootView = rootView;
    this.actvTitleFlag = actvTitleFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRegisterTitleFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRegisterTitleFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_register_title_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRegisterTitleFlagBinding bind(@NonNull View rootView) {
    // With only one view to check, bind tests it inline instead of using a labelled block. The id
    // is still kept in a variable so the error can name it.
    int id = R.id.actv_title_flag;
    AppCompatTextView actvTitleFlag = ViewBindings.findChildViewById(rootView, id);
    if (actvTitleFlag == null) {
      // getResourceName turns the int id into its full package:type/entry name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a ConstraintLayout; a root of any other class throws
    // ClassCastException here, after the child lookup has succeeded.
    return new IncludeRegisterTitleFlagBinding((ConstraintLayout) rootView, actvTitleFlag);
  }
}

/*
 * View binding for the activity_main layout, whose only bound view is the root ConstraintLayout.
 * inflate builds the tree, and bind wraps the root without looking up any children.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.ralranex.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMainContainer;

  private ActivityMainBinding(ConstraintLayout rootView,
      ConstraintLayout clMainContainer) {
    this.rootView = rootView;
    this.clMainContainer = clMainContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // There are no child lookups that could fail, so a null root is the only missing-view case,
    // and it is reported directly instead of through a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object. A root of another type throws
    // ClassCastException.
    ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

    return new ActivityMainBinding((ConstraintLayout) rootView, clMainContainer);
  }
}

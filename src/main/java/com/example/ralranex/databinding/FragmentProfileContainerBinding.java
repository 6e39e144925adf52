/*
 * Binds the fragment_profile_container layout to three required children under a ConstraintLayout
 * root: the TabLayout tl, the Toolbar toolbar and the ViewPager2 vp2. Both inflate overloads load
 * the layout and defer to bind. bind fetches the children in that fixed order and fails on the
 * first one absent, so only a complete set reaches the private constructor.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentProfileContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tl,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tl = tl;
    this.toolbar = toolbar;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileContainerBinding bind(@NonNull View rootView) {
    int id;
    // Once a lookup returns null, the later children are never searched, and id keeps the id of
    // the child that failed.
    missingId: {
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentProfileContainerBinding((ConstraintLayout) rootView, tl, toolbar, vp2);
    }
    // getResourceName returns the full "package:id/name" form. For example, it ends in id/vp2 when
    // tl and toolbar are present but vp2 is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_promotion_container layout: a TabLayout tl, a Toolbar toolbar
 * and a ViewPager2 vp2 inside a ConstraintLayout root. Inflation always goes through bind, which
 * resolves the three views in declaration order. It builds the instance only when none is missing;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent view.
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

public final class FragmentPromotionContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private constructor: instances come only from bind, which guarantees all three arguments are
   * non-null.
   */
  private FragmentPromotionContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tl, @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2) {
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
  public static FragmentPromotionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, and the root is added to parent afterwards
    // only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_promotion_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionContainerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id set to the last id tried.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentPromotionContainerBinding((ConstraintLayout) rootView, tl, toolbar, vp2);
    }
    // For example, a layout lacking toolbar produces a message ending in id/toolbar, since tl was
    // found first and vp2 was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a page layout holding a ViewPager2 container, a bottom navigation bar, a home button area
 * with three image views, a FloatingActionMenu with a mask view, and a bottom spacer view. Both
 * inflate methods end in bind, which finds each required child by ID in a fixed order and throws
 * with the name of the first missing ID. The bottom bar is wrapped in its own nested binding. One
 * field, clHomeContainer, is not looked up at all: it is the root itself.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.FloatingActionMenu;

public final class FragmentMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child with ID cl_bottom_bar; the views inside that child are reached
   * through this object.
   */
  @NonNull
  public final LayoutBottomNavBinding clBottomBar;

  @NonNull
  public final ConstraintLayout clHomeBtn;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the one
   * root layout.
   */
  @NonNull
  public final ConstraintLayout clHomeContainer;

  @NonNull
  public final FloatingActionMenu floatingMenuView;

  @NonNull
  public final AppCompatImageView imgvHomeBottomLayer;

  @NonNull
  public final AppCompatImageView imgvHomeMiddleLayer;

  @NonNull
  public final AppCompatImageView imgvHomeTopLayer;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vFloatingMenuMask;

  @NonNull
  public final ViewPager2 vp2Container;

  private FragmentMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomNavBinding clBottomBar, @NonNull ConstraintLayout clHomeBtn,
      @NonNull ConstraintLayout clHomeContainer, @NonNull FloatingActionMenu floatingMenuView,
      @NonNull AppCompatImageView imgvHomeBottomLayer,
      @NonNull AppCompatImageView imgvHomeMiddleLayer, @NonNull AppCompatImageView imgvHomeTopLayer,
      @NonNull View vBottomSpace, @NonNull View vFloatingMenuMask,
      @NonNull ViewPager2 vp2Container) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clHomeBtn = clHomeBtn;
    this.clHomeContainer = clHomeContainer;
    this.floatingMenuView = floatingMenuView;
    this.imgvHomeBottomLayer = imgvHomeBottomLayer;
    this.imgvHomeMiddleLayer = imgvHomeMiddleLayer;
    this.imgvHomeTopLayer = imgvHomeTopLayer;
    this.vBottomSpace = vBottomSpace;
    this.vFloatingMenuMask = vFloatingMenuMask;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached and without parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent, when given, only supplies layout
    // parameters. addView below attaches the root when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom_bar;
      View clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }
      // Built immediately after the null check, so the nested binding only ever wraps a child that
      // was found.
      LayoutBottomNavBinding binding_clBottomBar = LayoutBottomNavBinding.bind(clBottomBar);

      id = R.id.cl_home_btn;
      ConstraintLayout clHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clHomeBtn == null) {
        break missingId;
      }

      // No lookup is done for the container: the root view is reused and cast to ConstraintLayout,
      // so this step can never break out of the block. A root of another type throws a
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clHomeContainer = (ConstraintLayout) rootView;

      id = R.id.floatingMenuView;
      FloatingActionMenu floatingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenuView == null) {
        break missingId;
      }

      id = R.id.imgv_home_bottom_layer;
      AppCompatImageView imgvHomeBottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgvHomeBottomLayer == null) {
        break missingId;
      }

      id = R.id.imgv_home_middle_layer;
      AppCompatImageView imgvHomeMiddleLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgvHomeMiddleLayer == null) {
        break missingId;
      }

      id = R.id.imgv_home_top_layer;
      AppCompatImageView imgvHomeTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgvHomeTopLayer == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_floating_menu_mask;
      View vFloatingMenuMask = ViewBindings.findChildViewById(rootView, id);
      if (vFloatingMenuMask == null) {
        break missingId;
      }

      id = R.id.vp2_container;
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clHomeContainer; this second cast of
      // the root cannot fail, since the same cast above already succeeded.
      return new FragmentMainPageBinding((ConstraintLayout) rootView, binding_clBottomBar,
          clHomeBtn, clHomeContainer, floatingMenuView, imgvHomeBottomLayer, imgvHomeMiddleLayer,
          imgvHomeTopLayer, vBottomSpace, vFloatingMenuMask, vp2Container);
    }
    // Reached only through a break, with id naming the view whose lookup returned null. For
    // example, it names vp2_container when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

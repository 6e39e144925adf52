/*
 * Binds the fragment_faq_container layout, exposing an OutlinedTextInput, a TabLayout, a Toolbar
 * and a ViewPager2 as final fields. inflate creates the tree, using the optional parent only for
 * layout params, and attaches it afterwards when asked. bind then checks the four ids in
 * declaration order. A successful bind yields an instance whose fields are all non-null, and a
 * missing view ends in a NullPointerException carrying that view's resource name.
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
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFaqContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlinedTextInput otiSearch;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFaqContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlinedTextInput otiSearch, @NonNull TabLayout tl, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.otiSearch = otiSearch;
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
  public static FragmentFaqContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both R.id.tl and R.id.vp2 are missing, only R.id.tl is reported, because checking stops
    // at the first failure.
    missingId: {
      id = R.id.oti_search;
      OutlinedTextInput otiSearch = ViewBindings.findChildViewById(rootView, id);
      if (otiSearch == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentFaqContainerBinding((ConstraintLayout) rootView, otiSearch, tl, toolbar,
          vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

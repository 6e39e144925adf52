/*
 * Binds fragment_entry, exposing a card, a tab layout, a toolbar and a ViewPager2 along with the
 * root itself. Unlike the other children, clEntryContainer is not searched for: it is the root
 * view cast to ConstraintLayout, so clEntryContainer and getRoot() return the same object. The
 * remaining four views are found by id in order, and all must exist or bind throws, naming the
 * first missing one.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clEntryContainer;

  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2Container;

  private FragmentEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEntryContainer, @NonNull MaterialCardView mcvContainer,
      @NonNull TabLayout tlContainer, @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2Container) {
    this.rootView = rootView;
    this.clEntryContainer = clEntryContainer;
    this.mcvContainer = mcvContainer;
    this.tlContainer = tlContainer;
    this.toolbar = toolbar;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Taken directly from rootView because the container is the root itself, and
      // findChildViewById searches only below the root. This cast also throws a
      // ClassCastException, before any lookup, if the root is not a ConstraintLayout.
      ConstraintLayout clEntryContainer = (ConstraintLayout) rootView;

      // Since clEntryContainer cannot be missing, the first possible failure is mcv_container, and
      // the id reported on failure is always one of these four.
      id = R.id.mcv_container;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.tl_container;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2_container;
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object is passed both as the root and as
      // clEntryContainer.
      return new FragmentEntryBinding((ConstraintLayout) rootView, clEntryContainer, mcvContainer,
          tlContainer, toolbar, vp2Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_game_list_section_header layout, which exposes only its ConstraintLayout root, so
 * binding needs no child lookups.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.ralranex.R;

public final class ItemGameListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGameListSectionHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the header root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListSectionHeaderBinding bind(@NonNull View rootView) {
    // With no children to check, bind can fail in only two ways. A null view throws a
    // NullPointerException with the message rootView, and a root that is not a ConstraintLayout
    // fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGameListSectionHeaderBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the fragment_games layout: an empty-state block wrapped in a nested ViewListNoDataBinding,
 * two OutlinedSpinner views, an OutlinedTextInput, a RecyclerView, a Toolbar and a ViewPager2.
 * inflate passes the created tree to bind. bind checks the seven ids in a fixed order and wraps
 * the empty-state view as soon as it is found. It either returns an instance with every field set
 * or throws naming the first missing id.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedSpinner;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding created from the view under R.id.cl_no_data, rather than that view
   * itself.
   */
  @NonNull
  public final ViewListNoDataBinding clNoData;

  @NonNull
  public final OutlinedSpinner osGameChannels;

  @NonNull
  public final OutlinedSpinner osGroups;

  @NonNull
  public final OutlinedTextInput otiGameSearch;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2Banner;

  private FragmentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewListNoDataBinding clNoData, @NonNull OutlinedSpinner osGameChannels,
      @NonNull OutlinedSpinner osGroups, @NonNull OutlinedTextInput otiGameSearch,
      @NonNull RecyclerView rvGames, @NonNull Toolbar toolbar, @NonNull ViewPager2 vp2Banner) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.osGameChannels = osGameChannels;
    this.osGroups = osGroups;
    this.otiGameSearch = otiGameSearch;
    this.rvGames = rvGames;
    this.toolbar = toolbar;
    this.vp2Banner = vp2Banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_no_data;
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }
      // The nested bind runs before the other six lookups, so it has already happened even if a
      // later lookup fails and the whole bind throws.
      ViewListNoDataBinding binding_clNoData = ViewListNoDataBinding.bind(clNoData);

      id = R.id.os_game_channels;
      // Both spinners share the type OutlinedSpinner, so a layout that swapped their ids would
      // still bind without error.
      OutlinedSpinner osGameChannels = ViewBindings.findChildViewById(rootView, id);
      if (osGameChannels == null) {
        break missingId;
      }

      id = R.id.os_groups;
      OutlinedSpinner osGroups = ViewBindings.findChildViewById(rootView, id);
      if (osGroups == null) {
        break missingId;
      }

      id = R.id.oti_game_search;
      OutlinedTextInput otiGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (otiGameSearch == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2_banner;
      ViewPager2 vp2Banner = ViewBindings.findChildViewById(rootView, id);
      if (vp2Banner == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentGamesBinding((ConstraintLayout) rootView, binding_clNoData, osGameChannels,
          osGroups, otiGameSearch, rvGames, toolbar, vp2Banner);
    }
    // Example: if R.id.os_groups is the first absent id, the three earlier lookups pass, id is
    // left at R.id.os_groups, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_bet_record layout, a ConstraintLayout root that holds a RecyclerView and a
 * no-data view. The no-data view is exposed through its own ViewListNoDataBinding rather than as a
 * raw view. bind finds both children by ID and throws a NullPointerException naming the first one
 * missing, and the inflate overloads feed the freshly inflated root into bind.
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

import com.example.ralranex.R;

public final class FragmentBetRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view found under cl_no_data; that part of the layout is reached through this
   * nested binding rather than a plain View.
   */
  @NonNull
  public final ViewListNoDataBinding clNoData;

  @NonNull
  public final RecyclerView rv;

  private FragmentBetRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewListNoDataBinding clNoData, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_no_data;
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }
      // The nested binding is built before rv is looked up, so it is created even when rv then
      // turns out to be missing.
      ViewListNoDataBinding binding_clNoData = ViewListNoDataBinding.bind(clNoData);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentBetRecordBinding((ConstraintLayout) rootView, binding_clNoData, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

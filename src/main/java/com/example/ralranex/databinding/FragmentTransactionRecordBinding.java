/*
 * Wraps the inflated transaction-record layout and exposes its two children as typed fields.
 * inflate builds the view tree from the layout resource, may add it to a parent, then passes the
 * root to bind. bind looks up each child by ID, and only when both are present does it call the
 * private constructor. An instance therefore never exists with a null child.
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

public final class FragmentTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a second binding that ViewListNoDataBinding.bind builds over the child view, not
   * the child view itself, so that view's own children are reached through this field.
   */
  @NonNull
  public final ViewListNoDataBinding clNoData;

  @NonNull
  public final RecyclerView rv;

  private FragmentTransactionRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root. Attaching is done by hand below, so a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_transaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cl_no_data;
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }
      ViewListNoDataBinding binding_clNoData = ViewListNoDataBinding.bind(clNoData);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentTransactionRecordBinding((ConstraintLayout) rootView, binding_clNoData, rv
          );
    }
    // getResourceName gives the package:id/name form, so a missing list view yields a message
    // ending in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_bet_record_summary: a RecyclerView plus an included layout whose own binding is
 * built here and kept as clNoData. bind finds both by id and constructs the binding only when both
 * exist; otherwise it throws, naming the missing id.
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

public final class FragmentBetRecordSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: it is produced by ViewListNoDataBinding.bind on the child
   * found under cl_no_data.
   */
  @NonNull
  public final ViewListNoDataBinding clNoData;

  @NonNull
  public final RecyclerView rv;

  private FragmentBetRecordSummaryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBetRecordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRecordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bet_record_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetRecordSummaryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cl_no_data;
      // Looked up as a plain View because only the nested binding, not this view, is stored.
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }
      // The nested bind runs before rv is searched, so any exception it throws propagates out of
      // this method unchanged and ahead of a missing-rv error.
      ViewListNoDataBinding binding_clNoData = ViewListNoDataBinding.bind(clNoData);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentBetRecordSummaryBinding((ConstraintLayout) rootView, binding_clNoData, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

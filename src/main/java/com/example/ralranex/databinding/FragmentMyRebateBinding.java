/*
 * Inflates the fragment_my_rebate layout, or binds an existing root, and resolves ten child views
 * into final fields; one of them is the nested binding of an included no-data view. Control runs
 * from either inflate overload into bind. bind looks the ids up in a fixed sequence and breaks to
 * a shared throw on the first miss. Only when all ten are found does it call the private
 * constructor, so every public field is non-null for the life of the binding. getRoot returns the
 * root that was passed to bind.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.chip.ChipGroup;

public final class FragmentMyRebateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivRebateExplanationIcon;

  @NonNull
  public final AppCompatTextView actvDateTitle;

  @NonNull
  public final AppCompatTextView actvHyphen;

  @NonNull
  public final AppCompatTextView actvRebateExplanation;

  /**
   * Only the chip group itself is bound here; no individual chips get fields in this class.
   */
  @NonNull
  public final ChipGroup cg;

  /**
   * Nested binding for the included no-data view, giving typed access to that layout's children.
   */
  @NonNull
  public final ViewListNoDataBinding clNoData;

  @NonNull
  public final OutlinedTextInput otiEndDate;

  @NonNull
  public final OutlinedTextInput otiStartDate;

  @NonNull
  public final RecyclerView rvRebate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, which runs after all the null checks.
   */
  private FragmentMyRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivRebateExplanationIcon,
      @NonNull AppCompatTextView actvDateTitle, @NonNull AppCompatTextView actvHyphen,
      @NonNull AppCompatTextView actvRebateExplanation, @NonNull ChipGroup cg,
      @NonNull ViewListNoDataBinding clNoData, @NonNull OutlinedTextInput otiEndDate,
      @NonNull OutlinedTextInput otiStartDate, @NonNull RecyclerView rvRebate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acivRebateExplanationIcon = acivRebateExplanationIcon;
    this.actvDateTitle = actvDateTitle;
    this.actvHyphen = actvHyphen;
    this.actvRebateExplanation = actvRebateExplanation;
    this.cg = cg;
    this.clNoData = clNoData;
    this.otiEndDate = otiEndDate;
    this.otiStartDate = otiStartDate;
    this.rvRebate = rvRebate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView instead, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRebateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed sequence. Each failure breaks to the shared error path after the
    // block instead of repeating the throw for every view.
    missingId: {
      id = R.id.aciv_rebate_explanation_icon;
      AppCompatImageView acivRebateExplanationIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivRebateExplanationIcon == null) {
        break missingId;
      }

      id = R.id.actv_date_title;
      AppCompatTextView actvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvDateTitle == null) {
        break missingId;
      }

      id = R.id.actv_hyphen;
      AppCompatTextView actvHyphen = ViewBindings.findChildViewById(rootView, id);
      if (actvHyphen == null) {
        break missingId;
      }

      id = R.id.actv_rebate_explanation;
      AppCompatTextView actvRebateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (actvRebateExplanation == null) {
        break missingId;
      }

      id = R.id.cg;
      ChipGroup cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, which keeps null from reaching
      // ViewListNoDataBinding.bind.
      ViewListNoDataBinding binding_clNoData = ViewListNoDataBinding.bind(clNoData);

      id = R.id.oti_end_date;
      OutlinedTextInput otiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (otiEndDate == null) {
        break missingId;
      }

      id = R.id.oti_start_date;
      OutlinedTextInput otiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (otiStartDate == null) {
        break missingId;
      }

      id = R.id.rv_rebate;
      RecyclerView rvRebate = ViewBindings.findChildViewById(rootView, id);
      if (rvRebate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentMyRebateBinding((ConstraintLayout) rootView, acivRebateExplanationIcon,
          actvDateTitle, actvHyphen, actvRebateExplanation, cg, binding_clNoData, otiEndDate,
          otiStartDate, rvRebate, toolbar);
    }
    // For example, if cg is missing, id is R.id.cg when the break occurs. The four views found
    // before it are discarded, and the message gives cg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_forget_password layout, holding typed references to five text views, a
 * guideline, a field container, a scroll view and a toolbar. Instances are built only through
 * bind, which inflate calls after creating the tree. bind resolves the nine ids one after another,
 * and the shared id variable records which one is being checked. Any absent view stops the
 * sequence and raises a NullPointerException naming it, so holders of this binding can use every
 * field without null checks.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAlreadyHaveAccount;

  @NonNull
  public final AppCompatTextView actvHaveNoAccount;

  @NonNull
  public final AppCompatTextView actvSignIn;

  @NonNull
  public final AppCompatTextView actvSignUp;

  @NonNull
  public final AppCompatTextView actvSubmit;

  /**
   * The Guideline is looked up and required like any other view, so removing it from the layout
   * makes bind throw even though it only positions other views.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAlreadyHaveAccount,
      @NonNull AppCompatTextView actvHaveNoAccount, @NonNull AppCompatTextView actvSignIn,
      @NonNull AppCompatTextView actvSignUp, @NonNull AppCompatTextView actvSubmit,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull LinearLayoutCompat llcFieldsContainer,
      @NonNull NestedScrollView nsv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actvAlreadyHaveAccount = actvAlreadyHaveAccount;
    this.actvHaveNoAccount = actvHaveNoAccount;
    this.actvSignIn = actvSignIn;
    this.actvSignUp = actvSignUp;
    this.actvSubmit = actvSubmit;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.llcFieldsContainer = llcFieldsContainer;
    this.nsv = nsv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent, while the addView below decides attachment; a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label marks a block, not a loop, so break jumps straight to the failure path after the
    // block with id unchanged.
    missingId: {
      id = R.id.actv_already_have_account;
      // The generic return type of findChildViewById is inferred from the variable, so a view of
      // another class under this id fails with ClassCastException rather than returning null.
      AppCompatTextView actvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.actv_have_no_account;
      AppCompatTextView actvHaveNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvHaveNoAccount == null) {
        break missingId;
      }

      id = R.id.actv_sign_in;
      AppCompatTextView actvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (actvSignIn == null) {
        break missingId;
      }

      id = R.id.actv_sign_up;
      AppCompatTextView actvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actvSignUp == null) {
        break missingId;
      }

      id = R.id.actv_submit;
      AppCompatTextView actvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actvSubmit == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.llc_fields_container;
      LinearLayoutCompat llcFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcFieldsContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Views are passed by position and five share the type AppCompatTextView, so reordering
      // parameters would swap views without any compile error.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, actvAlreadyHaveAccount,
          actvHaveNoAccount, actvSignIn, actvSignUp, actvSubmit, guidelineHorizontalCenter,
          llcFieldsContainer, nsv, toolbar);
    }
    // Example: with R.id.actv_submit absent but the four text views before it present, id equals
    // R.id.actv_submit here, and getResourceName yields a name ending in id/actv_submit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

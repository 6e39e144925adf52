/*
 * Gives typed access to the views in the fragment_registration_account_info layout, so callers do
 * not have to look views up by id. The inflate methods build the view tree and hand it to bind, or
 * a caller can pass an already inflated tree straight to bind. bind resolves each required view
 * once, in a fixed order, and passes them to the private constructor, which yields an immutable
 * holder. getRoot returns the top ConstraintLayout for the fragment to display.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.CheckBox;

public final class FragmentRegistrationAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvSignUp;

  @NonNull
  public final AppCompatTextView actvStepFlag;

  @NonNull
  public final CheckBox cbTermsPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clRealContent;

  /**
   * This view is not looked up by id: bind stores the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clRegistrationAccountInfoContainer;

  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  @NonNull
  public final NestedScrollView nsv;

  private FragmentRegistrationAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvSignUp, @NonNull AppCompatTextView actvStepFlag,
      @NonNull CheckBox cbTermsPrivacyPolicy, @NonNull ConstraintLayout clRealContent,
      @NonNull ConstraintLayout clRegistrationAccountInfoContainer,
      @NonNull LinearLayoutCompat llcFieldsContainer, @NonNull NestedScrollView nsv) {
    this.rootView = rootView;
    this.actvSignUp = actvSignUp;
    this.actvStepFlag = actvStepFlag;
    this.cbTermsPrivacyPolicy = cbTermsPrivacyPolicy;
    this.clRealContent = clRealContent;
    this.clRegistrationAccountInfoContainer = clRegistrationAccountInfoContainer;
    this.llcFieldsContainer = llcFieldsContainer;
    this.nsv = nsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. The parent is still used to build matching LayoutParams, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_registration_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAccountInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id and then breaks out of this block on null, so only the first missing view
    // is reported. For example, if both actv_sign_up and nsv are missing, the message names
    // actv_sign_up, because it is checked first.
    missingId: {
      id = R.id.actv_sign_up;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      AppCompatTextView actvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actvSignUp == null) {
        break missingId;
      }

      id = R.id.actv_step_flag;
      AppCompatTextView actvStepFlag = ViewBindings.findChildViewById(rootView, id);
      if (actvStepFlag == null) {
        break missingId;
      }

      id = R.id.cb_terms_privacy_policy;
      CheckBox cbTermsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_real_content;
      ConstraintLayout clRealContent = ViewBindings.findChildViewById(rootView, id);
      if (clRealContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout clRegistrationAccountInfoContainer = (ConstraintLayout) rootView;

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

      return new FragmentRegistrationAccountInfoBinding((ConstraintLayout) rootView, actvSignUp,
          actvStepFlag, cbTermsPrivacyPolicy, clRealContent, clRegistrationAccountInfoContainer,
          llcFieldsContainer, nsv);
    }
    // For example, a missing nsv gives the message "Missing required view with ID:
    // com.example.ralranex:id/nsv".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

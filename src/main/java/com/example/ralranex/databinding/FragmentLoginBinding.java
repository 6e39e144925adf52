/*
 * Binds a layout containing a button, two text views, the app's own CheckBox, a LinearLayoutCompat
 * field container and a NestedScrollView to typed fields. Both inflate overloads end in bind,
 * which looks up the six children by ID in a fixed order. It stops at the first missing child and
 * throws with its resource name; otherwise it builds the binding around the root cast to
 * ConstraintLayout. Fields are final and set only in the private constructor, so a binding always
 * reflects the views found when bind ran.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.CheckBox;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbLogin;

  @NonNull
  public final AppCompatTextView actvForgetPassword;

  @NonNull
  public final AppCompatTextView actvGuestLogin;

  /**
   * The type is the app's own CheckBox class, not the platform widget, so a layout that declares a
   * different view type under this ID fails in bind with a ClassCastException.
   */
  @NonNull
  public final CheckBox cbRememberAccount;

  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  @NonNull
  public final NestedScrollView nsv;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbLogin, @NonNull AppCompatTextView actvForgetPassword,
      @NonNull AppCompatTextView actvGuestLogin, @NonNull CheckBox cbRememberAccount,
      @NonNull LinearLayoutCompat llcFieldsContainer, @NonNull NestedScrollView nsv) {
    this.rootView = rootView;
    this.acbLogin = acbLogin;
    this.actvForgetPassword = actvForgetPassword;
    this.actvGuestLogin = actvGuestLogin;
    this.cbRememberAccount = cbRememberAccount;
    this.llcFieldsContainer = llcFieldsContainer;
    this.nsv = nsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; false keeps the root
    // detached. addView below attaches it when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is acb_login, actv_forget_password, actv_guest_login, cb_remember_account,
    // llc_fields_container, nsv. For example, with both the checkbox and nsv missing, the break at
    // the checkbox fires first and only cb_remember_account is reported.
    missingId: {
      id = R.id.acb_login;
      AppCompatButton acbLogin = ViewBindings.findChildViewById(rootView, id);
      if (acbLogin == null) {
        break missingId;
      }

      id = R.id.actv_forget_password;
      AppCompatTextView actvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (actvForgetPassword == null) {
        break missingId;
      }

      id = R.id.actv_guest_login;
      AppCompatTextView actvGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (actvGuestLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember_account;
      CheckBox cbRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberAccount == null) {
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

      // Reached only when all six lookups returned views; the root cast to ConstraintLayout is the
      // last step that can throw.
      return new FragmentLoginBinding((ConstraintLayout) rootView, acbLogin, actvForgetPassword,
          actvGuestLogin, cbRememberAccount, llcFieldsContainer, nsv);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

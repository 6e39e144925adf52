/*
 * Wraps the layout_login_board layout, whose root is a MaterialCardView holding a login button, a
 * sign-up button and a welcome text. inflate creates the tree, optionally adds it to a parent, and
 * hands its root to bind. bind resolves the three ids in a fixed order and either returns the
 * binding or throws NullPointerException for the first id it cannot find.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutLoginBoardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton acbLogin;

  @NonNull
  public final AppCompatButton acbSignUp;

  @NonNull
  public final AppCompatTextView actvWelcome;

  private LayoutLoginBoardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton acbLogin, @NonNull AppCompatButton acbSignUp,
      @NonNull AppCompatTextView actvWelcome) {
    this.rootView = rootView;
    this.acbLogin = acbLogin;
    this.acbSignUp = acbSignUp;
    this.actvWelcome = actvWelcome;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies none of the root's layout_ attributes, so whoever
    // adds getRoot() to a container supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBoardBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.acb_login;
      AppCompatButton acbLogin = ViewBindings.findChildViewById(rootView, id);
      if (acbLogin == null) {
        break missingId;
      }

      id = R.id.acb_sign_up;
      AppCompatButton acbSignUp = ViewBindings.findChildViewById(rootView, id);
      if (acbSignUp == null) {
        break missingId;
      }

      id = R.id.actv_welcome;
      AppCompatTextView actvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (actvWelcome == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a MaterialCardView; a view of another class
      // that still holds all three ids throws ClassCastException here.
      return new LayoutLoginBoardBinding((MaterialCardView) rootView, acbLogin, acbSignUp,
          actvWelcome);
    }
    // getResourceName gives the package-qualified name, so a missing welcome text is reported as
    // "Missing required view with ID: com.example.ralranex:id/actv_welcome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

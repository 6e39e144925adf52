/*
 * Binds layout_quick_option, a MaterialCardView root holding one text view, to typed fields.
 * Either inflate method creates the root and hands it to bind, which throws NullPointerException
 * naming actv_value when that child is absent.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutQuickOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView actvValue;

  private LayoutQuickOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView actvValue) {
    this.rootView = rootView;
    this.actvValue = actvValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_option, parent, false);
    // attachToParent true needs a non-null parent. The inflater is told not to attach, so it
    // returns the card rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickOptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.actv_value;
      AppCompatTextView actvValue = ViewBindings.findChildViewById(rootView, id);
      if (actvValue == null) {
        break missingId;
      }

      // With a single lookup, the only missing-view failure is actv_value; a root that is not a
      // MaterialCardView fails with ClassCastException at this cast instead.
      return new LayoutQuickOptionBinding((MaterialCardView) rootView, actvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

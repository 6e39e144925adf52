/*
 * Binds a layout holding a RecyclerView, two text views and a bottom ConstraintLayout to typed
 * fields. Either inflate method leads to bind, which fetches the four children in the order
 * actv_note, actv_submit, cl_bottom, rv. It throws on the first one that is absent, so a binding
 * it returns never holds a null field.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class FragmentKycLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvNote;

  @NonNull
  public final AppCompatTextView actvSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rv;

  private FragmentKycLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvNote, @NonNull AppCompatTextView actvSubmit,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.actvNote = actvNote;
    this.actvSubmit = actvSubmit;
    this.clBottom = clBottom;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has nothing to build the root's layout parameters
    // against, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kyc_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that failed. For example, a layout
    // without cl_bottom exits after two successful lookups, and the exception names cl_bottom.
    missingId: {
      id = R.id.actv_note;
      AppCompatTextView actvNote = ViewBindings.findChildViewById(rootView, id);
      if (actvNote == null) {
        break missingId;
      }

      id = R.id.actv_submit;
      AppCompatTextView actvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actvSubmit == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root is cast to ConstraintLayout, which
      // throws if the layout's root is another view type.
      return new FragmentKycLevelBinding((ConstraintLayout) rootView, actvNote, actvSubmit,
          clBottom, rv);
    }
    // Resolves the numeric ID into its resource name, so the message shows the layout's ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

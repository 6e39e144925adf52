/*
 * Binds a layout with a toolbar, an image view, two text views and a divider view to typed fields.
 * Callers inflate it through either inflate method or pass an inflated root to bind. bind looks
 * the five children up by ID in code order and throws a NullPointerException naming the first
 * missing one, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;

public final class FragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivLicensePic;

  @NonNull
  public final AppCompatTextView actvLicenseContent;

  @NonNull
  public final AppCompatTextView actvLicenseTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Kept as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  private FragmentLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivLicensePic, @NonNull AppCompatTextView actvLicenseContent,
      @NonNull AppCompatTextView actvLicenseTitle, @NonNull Toolbar toolbar, @NonNull View vDivider) {
    this.rootView = rootView;
    this.acivLicensePic = acivLicensePic;
    this.actvLicenseContent = actvLicenseContent;
    this.actvLicenseTitle = actvLicenseTitle;
    this.toolbar = toolbar;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the root comes
    // back free for the caller to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when a parent is given. Attaching happens below
    // through addView, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it still holds the ID that came back
    // null. The code after the block relies on this to build its message.
    missingId: {
      id = R.id.aciv_license_pic;
      AppCompatImageView acivLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (acivLicensePic == null) {
        break missingId;
      }

      id = R.id.actv_license_content;
      AppCompatTextView actvLicenseContent = ViewBindings.findChildViewById(rootView, id);
      if (actvLicenseContent == null) {
        break missingId;
      }

      id = R.id.actv_license_title;
      AppCompatTextView actvLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvLicenseTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root is cast to ConstraintLayout, which throws if the
      // layout's root is another view type.
      return new FragmentLicenseBinding((ConstraintLayout) rootView, acivLicensePic,
          actvLicenseContent, actvLicenseTitle, toolbar, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

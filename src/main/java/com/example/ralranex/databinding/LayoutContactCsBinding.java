/*
 * Binds the contact button layout, which holds an avatar image, the contact text, and a tip text
 * with its arrow image. bind looks up these four children by ID in field order. It returns a
 * binding only if all four exist, and otherwise throws a NullPointerException naming the first ID
 * it did not find.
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

/**
 * 联系客服按钮
 */
public final class LayoutContactCsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tip arrow and tip text are required views in this layout, so bind fails if either is
   * absent, even when the contact views exist.
   */
  @NonNull
  public final AppCompatImageView acivBindingCardTipDialogArrow;

  @NonNull
  public final AppCompatImageView acivCsAvatar;

  @NonNull
  public final AppCompatTextView actvBindingCardTip;

  @NonNull
  public final AppCompatTextView actvContactCs;

  /**
   * Private, so only bind can create an instance, and only after its null checks.
   */
  private LayoutContactCsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBindingCardTipDialogArrow,
      @NonNull AppCompatImageView acivCsAvatar, @NonNull AppCompatTextView actvBindingCardTip,
      @NonNull AppCompatTextView actvContactCs) {
    this.rootView = rootView;
    this.acivBindingCardTipDialogArrow = acivBindingCardTipDialogArrow;
    this.acivCsAvatar = acivCsAvatar;
    this.actvBindingCardTip = actvBindingCardTip;
    this.actvContactCs = actvContactCs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching happens next and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contact_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactCsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view; for example,
    // if aciv_cs_avatar is missing, the two text lookups never run.
    missingId: {
      id = R.id.aciv_binding_card_tip_dialog_arrow;
      AppCompatImageView acivBindingCardTipDialogArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivBindingCardTipDialogArrow == null) {
        break missingId;
      }

      id = R.id.aciv_cs_avatar;
      AppCompatImageView acivCsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivCsAvatar == null) {
        break missingId;
      }

      id = R.id.actv_binding_card_tip;
      AppCompatTextView actvBindingCardTip = ViewBindings.findChildViewById(rootView, id);
      if (actvBindingCardTip == null) {
        break missingId;
      }

      id = R.id.actv_contact_cs;
      AppCompatTextView actvContactCs = ViewBindings.findChildViewById(rootView, id);
      if (actvContactCs == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new LayoutContactCsBinding((ConstraintLayout) rootView,
          acivBindingCardTipDialogArrow, acivCsAvatar, actvBindingCardTip, actvContactCs);
    }
    // Converts the failing ID into "package:id/name" form, e.g.
    // "com.example.ralranex:id/actv_contact_cs", for a readable failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

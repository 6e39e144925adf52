/*
 * Wraps the inflated fragment_ad_animation_dialog layout, whose root is a MotionLayout, and
 * exposes ten AppCompatImageView, three AppCompatTextView and six plain View children as final
 * public fields. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first
 * absent one; if all are present, it builds the binding through the private constructor. The root
 * is reachable only through getRoot, after bind has cast it to MotionLayout once.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class FragmentAdAnimationDialogBinding implements ViewBinding {
  /**
   * Typed as MotionLayout because bind casts the root before construction; getRoot returns this
   * exact instance.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * All child fields are final and set once in the constructor, so after bind returns they keep
   * pointing at the views found at that moment even if the hierarchy is later changed.
   */
  @NonNull
  public final AppCompatImageView acivEnvelopeConfirm;

  @NonNull
  public final AppCompatImageView acivEnvelopeP1;

  @NonNull
  public final AppCompatImageView acivEnvelopeP10;

  @NonNull
  public final AppCompatImageView acivEnvelopeP2;

  @NonNull
  public final AppCompatImageView acivEnvelopeP3;

  @NonNull
  public final AppCompatImageView acivEnvelopeP4;

  @NonNull
  public final AppCompatImageView acivEnvelopeP5;

  @NonNull
  public final AppCompatImageView acivEnvelopeP7;

  @NonNull
  public final AppCompatImageView acivEnvelopeP8;

  @NonNull
  public final AppCompatImageView acivEnvelopeP9;

  @NonNull
  public final AppCompatTextView actvCongrats;

  @NonNull
  public final AppCompatTextView actvContentValue;

  @NonNull
  public final AppCompatTextView actvEnvelopeConfirmText;

  /**
   * The View-typed fields go through the same lookup as the widgets but demand no widget class, so
   * any view with these IDs satisfies them.
   */
  @NonNull
  public final View vBottomOfEnvelopeP1;

  @NonNull
  public final View vCenterOfEnvelopeP1;

  @NonNull
  public final View vEndOfEnvelopeP1;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vStartOfEnvelopeP1;

  @NonNull
  public final View vTopOfEnvelopeP2;

  /**
   * Takes its arguments in the order the fields are declared and only stores them; callers outside
   * this class cannot reach it, so every instance has passed through bind's checks.
   */
  private FragmentAdAnimationDialogBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView acivEnvelopeConfirm, @NonNull AppCompatImageView acivEnvelopeP1,
      @NonNull AppCompatImageView acivEnvelopeP10, @NonNull AppCompatImageView acivEnvelopeP2,
      @NonNull AppCompatImageView acivEnvelopeP3, @NonNull AppCompatImageView acivEnvelopeP4,
      @NonNull AppCompatImageView acivEnvelopeP5, @NonNull AppCompatImageView acivEnvelopeP7,
      @NonNull AppCompatImageView acivEnvelopeP8, @NonNull AppCompatImageView acivEnvelopeP9,
      @NonNull AppCompatTextView actvCongrats, @NonNull AppCompatTextView actvContentValue,
      @NonNull AppCompatTextView actvEnvelopeConfirmText, @NonNull View vBottomOfEnvelopeP1,
      @NonNull View vCenterOfEnvelopeP1, @NonNull View vEndOfEnvelopeP1, @NonNull View vMask,
      @NonNull View vStartOfEnvelopeP1, @NonNull View vTopOfEnvelopeP2) {
    this.rootView = rootView;
    this.acivEnvelopeConfirm = acivEnvelopeConfirm;
    this.acivEnvelopeP1 = acivEnvelopeP1;
    this.acivEnvelopeP10 = acivEnvelopeP10;
    this.acivEnvelopeP2 = acivEnvelopeP2;
    this.acivEnvelopeP3 = acivEnvelopeP3;
    this.acivEnvelopeP4 = acivEnvelopeP4;
    this.acivEnvelopeP5 = acivEnvelopeP5;
    this.acivEnvelopeP7 = acivEnvelopeP7;
    this.acivEnvelopeP8 = acivEnvelopeP8;
    this.acivEnvelopeP9 = acivEnvelopeP9;
    this.actvCongrats = actvCongrats;
    this.actvContentValue = actvContentValue;
    this.actvEnvelopeConfirmText = actvEnvelopeConfirmText;
    this.vBottomOfEnvelopeP1 = vBottomOfEnvelopeP1;
    this.vCenterOfEnvelopeP1 = vCenterOfEnvelopeP1;
    this.vEndOfEnvelopeP1 = vEndOfEnvelopeP1;
    this.vMask = vMask;
    this.vStartOfEnvelopeP1 = vStartOfEnvelopeP1;
    this.vTopOfEnvelopeP2 = vTopOfEnvelopeP2;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no layout params derived from a parent.
   */
  @NonNull
  public static FragmentAdAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdAnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent only supplies layout params, and attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ad_animation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to parent although no binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static FragmentAdAnimationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block takes the place of nested ifs. Any null result breaks out with id still
    // naming the failed lookup, while full success returns from inside the block, so code after
    // the block runs only on failure. Checks go in declared order, so with both aciv_envelope_p2
    // and v_mask absent the message names aciv_envelope_p2.
    missingId: {
      id = R.id.aciv_envelope_confirm;
      AppCompatImageView acivEnvelopeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeConfirm == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p1;
      AppCompatImageView acivEnvelopeP1 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP1 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p10;
      AppCompatImageView acivEnvelopeP10 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP10 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p2;
      AppCompatImageView acivEnvelopeP2 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP2 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p3;
      AppCompatImageView acivEnvelopeP3 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP3 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p4;
      AppCompatImageView acivEnvelopeP4 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP4 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p5;
      AppCompatImageView acivEnvelopeP5 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP5 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p7;
      AppCompatImageView acivEnvelopeP7 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP7 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p8;
      AppCompatImageView acivEnvelopeP8 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP8 == null) {
        break missingId;
      }

      id = R.id.aciv_envelope_p9;
      AppCompatImageView acivEnvelopeP9 = ViewBindings.findChildViewById(rootView, id);
      if (acivEnvelopeP9 == null) {
        break missingId;
      }

      // Text views are checked only after all ten image views were found, so a missing image view
      // is reported ahead of any missing text view.
      id = R.id.actv_congrats;
      AppCompatTextView actvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (actvCongrats == null) {
        break missingId;
      }

      id = R.id.actv_content_value;
      AppCompatTextView actvContentValue = ViewBindings.findChildViewById(rootView, id);
      if (actvContentValue == null) {
        break missingId;
      }

      id = R.id.actv_envelope_confirm_text;
      AppCompatTextView actvEnvelopeConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (actvEnvelopeConfirmText == null) {
        break missingId;
      }

      id = R.id.v_bottom_of_envelope_p1;
      View vBottomOfEnvelopeP1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomOfEnvelopeP1 == null) {
        break missingId;
      }

      id = R.id.v_center_of_envelope_p1;
      View vCenterOfEnvelopeP1 = ViewBindings.findChildViewById(rootView, id);
      if (vCenterOfEnvelopeP1 == null) {
        break missingId;
      }

      id = R.id.v_end_of_envelope_p1;
      View vEndOfEnvelopeP1 = ViewBindings.findChildViewById(rootView, id);
      if (vEndOfEnvelopeP1 == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_start_of_envelope_p1;
      View vStartOfEnvelopeP1 = ViewBindings.findChildViewById(rootView, id);
      if (vStartOfEnvelopeP1 == null) {
        break missingId;
      }

      id = R.id.v_top_of_envelope_p2;
      View vTopOfEnvelopeP2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopOfEnvelopeP2 == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only here, after all nineteen lookups succeed; a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new FragmentAdAnimationDialogBinding((MotionLayout) rootView, acivEnvelopeConfirm,
          acivEnvelopeP1, acivEnvelopeP10, acivEnvelopeP2, acivEnvelopeP3, acivEnvelopeP4,
          acivEnvelopeP5, acivEnvelopeP7, acivEnvelopeP8, acivEnvelopeP9, actvCongrats,
          actvContentValue, actvEnvelopeConfirmText, vBottomOfEnvelopeP1, vCenterOfEnvelopeP1,
          vEndOfEnvelopeP1, vMask, vStartOfEnvelopeP1, vTopOfEnvelopeP2);
    }
    // getResourceName converts the saved numeric id into a readable resource name, and concat
    // appends it to the fixed prefix to form the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

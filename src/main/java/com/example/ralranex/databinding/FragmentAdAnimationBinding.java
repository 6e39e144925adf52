/*
 * Wraps the inflated fragment_ad_animation layout, a MotionLayout holding thirteen
 * AppCompatImageView children, so callers reach each view through a final field instead of
 * repeated lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up every required child by ID and throws a NullPointerException naming the first one not
 * found; if all are found, it passes every view to the private constructor. After that the fields
 * never change, and getRoot returns the same MotionLayout that mlContainer holds.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class FragmentAdAnimationBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot exposes it, and bind assigns the same object to
   * mlContainer, so both refer to one MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon1;

  @NonNull
  public final AppCompatImageView acivIcon10;

  @NonNull
  public final AppCompatImageView acivIcon11;

  @NonNull
  public final AppCompatImageView acivIcon12;

  @NonNull
  public final AppCompatImageView acivIcon13;

  @NonNull
  public final AppCompatImageView acivIcon2;

  @NonNull
  public final AppCompatImageView acivIcon3;

  @NonNull
  public final AppCompatImageView acivIcon4;

  @NonNull
  public final AppCompatImageView acivIcon5;

  @NonNull
  public final AppCompatImageView acivIcon6;

  @NonNull
  public final AppCompatImageView acivIcon7;

  @NonNull
  public final AppCompatImageView acivIcon8;

  @NonNull
  public final AppCompatImageView acivIcon9;

  /**
   * Not a separate child: bind fills it by casting rootView itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final MotionLayout mlContainer;

  /**
   * Private so that bind is the only way to build an instance, which means every field was found
   * before construction; it only stores its arguments.
   */
  private FragmentAdAnimationBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView acivIcon1, @NonNull AppCompatImageView acivIcon10,
      @NonNull AppCompatImageView acivIcon11, @NonNull AppCompatImageView acivIcon12,
      @NonNull AppCompatImageView acivIcon13, @NonNull AppCompatImageView acivIcon2,
      @NonNull AppCompatImageView acivIcon3, @NonNull AppCompatImageView acivIcon4,
      @NonNull AppCompatImageView acivIcon5, @NonNull AppCompatImageView acivIcon6,
      @NonNull AppCompatImageView acivIcon7, @NonNull AppCompatImageView acivIcon8,
      @NonNull AppCompatImageView acivIcon9, @NonNull MotionLayout mlContainer) {
    this.rootView = rootView;
    this.acivIcon1 = acivIcon1;
    this.acivIcon10 = acivIcon10;
    this.acivIcon11 = acivIcon11;
    this.acivIcon12 = acivIcon12;
    this.acivIcon13 = acivIcon13;
    this.acivIcon2 = acivIcon2;
    this.acivIcon3 = acivIcon3;
    this.acivIcon4 = acivIcon4;
    this.acivIcon5 = acivIcon5;
    this.acivIcon6 = acivIcon6;
    this.acivIcon7 = acivIcon7;
    this.acivIcon8 = acivIcon8;
    this.acivIcon9 = acivIcon9;
    this.mlContainer = mlContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes get no parent
   * to produce layout params from.
   */
  @NonNull
  public static FragmentAdAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed together with false so the inflater can build layout params from it
    // without attaching; attaching is done by the explicit addView below, and a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_ad_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAdAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id
    // holding that view's ID for the message below. Lookups run in field-name order, so acivIcon10
    // is checked before acivIcon2, and if both are absent the reported ID is aciv_icon_10.
    missingId: {
      id = R.id.aciv_icon_1;
      AppCompatImageView acivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon1 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_10;
      AppCompatImageView acivIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon10 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_11;
      AppCompatImageView acivIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon11 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_12;
      AppCompatImageView acivIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon12 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_13;
      AppCompatImageView acivIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon13 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_2;
      AppCompatImageView acivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon2 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_3;
      AppCompatImageView acivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon3 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_4;
      AppCompatImageView acivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon4 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_5;
      AppCompatImageView acivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon5 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_6;
      AppCompatImageView acivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon6 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_7;
      AppCompatImageView acivIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon7 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_8;
      AppCompatImageView acivIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon8 == null) {
        break missingId;
      }

      id = R.id.aciv_icon_9;
      AppCompatImageView acivIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon9 == null) {
        break missingId;
      }

      // The root itself serves as mlContainer; if rootView is not a MotionLayout this cast throws
      // ClassCastException, after all child lookups have already succeeded.
      MotionLayout mlContainer = (MotionLayout) rootView;

      return new FragmentAdAnimationBinding((MotionLayout) rootView, acivIcon1, acivIcon10,
          acivIcon11, acivIcon12, acivIcon13, acivIcon2, acivIcon3, acivIcon4, acivIcon5, acivIcon6,
          acivIcon7, acivIcon8, acivIcon9, mlContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

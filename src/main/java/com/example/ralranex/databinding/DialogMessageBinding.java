/*
 * Wraps the views of the dialog_message layout in one object so callers reach each view through a
 * typed field instead of looking it up by id. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called on a view that is already inflated. bind
 * looks up each required child, throws if any is absent, and otherwise builds a binding whose
 * public fields are final and never null. getRoot returns the same root that bind received.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers get the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbNegative;

  @NonNull
  public final AppCompatButton acbPositive;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it to be
   * present like any other child.
   */
  @NonNull
  public final Barrier barrierButtonsTop;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final NestedScrollView nsvMessage;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbNegative, @NonNull AppCompatButton acbPositive,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivIcon,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvTitle,
      @NonNull Barrier barrierButtonsTop, @NonNull Barrier barrierTop,
      @NonNull NestedScrollView nsvMessage) {
    this.rootView = rootView;
    this.acbNegative = acbNegative;
    this.acbPositive = acbPositive;
    this.acivClose = acivClose;
    this.acivIcon = acivIcon;
    this.actvMessage = actvMessage;
    this.actvTitle = actvTitle;
    this.barrierButtonsTop = barrierButtonsTop;
    this.barrierTop = barrierTop;
    this.nsvMessage = nsvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because LayoutInflater returns
    // the parent rather than the inflated view when it attaches. Adding the view by hand keeps
    // root as the layout's own root, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so on a null result the break leaves id holding
    // that view's id for the message below. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.acb_negative;
      AppCompatButton acbNegative = ViewBindings.findChildViewById(rootView, id);
      if (acbNegative == null) {
        break missingId;
      }

      id = R.id.acb_positive;
      AppCompatButton acbPositive = ViewBindings.findChildViewById(rootView, id);
      if (acbPositive == null) {
        break missingId;
      }

      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.barrier_buttons_top;
      Barrier barrierButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonsTop == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.nsv_message;
      NestedScrollView nsvMessage = ViewBindings.findChildViewById(rootView, id);
      if (nsvMessage == null) {
        break missingId;
      }

      // Assumes the root passed to bind is a ConstraintLayout, or this cast throws
      // ClassCastException after all the children were found.
      return new DialogMessageBinding((ConstraintLayout) rootView, acbNegative, acbPositive,
          acivClose, acivIcon, actvMessage, actvTitle, barrierButtonsTop, barrierTop, nsvMessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

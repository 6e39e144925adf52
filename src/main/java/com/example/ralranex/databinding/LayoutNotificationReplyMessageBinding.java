/*
 * Holds typed references into layout_notification_reply_message: a ConstraintLayout root with an
 * avatar image, date, message and title texts, and a constraint Barrier. Construction runs from
 * inflate to bind to the private constructor. bind checks the five ids in a fixed order and stops
 * at the first one missing, so an instance exists only when all five were found.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class LayoutNotificationReplyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, yet bind requires it like
   * the other views. A layout without an element carrying the barrier id therefore fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  private LayoutNotificationReplyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatTextView actvDate,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvTitle,
      @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.actvDate = actvDate;
    this.actvMessage = actvMessage;
    this.actvTitle = actvTitle;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. With attach set to true, LayoutInflater
    // would return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_notification_reply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationReplyMessageBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      // R.id constants such as aciv_avatar are app-wide and can appear in several layouts. The
      // search is limited to views below rootView, so a view with the same id elsewhere in the
      // window is not picked up.
      id = R.id.aciv_avatar;
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.actv_date;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      return new LayoutNotificationReplyMessageBinding((ConstraintLayout) rootView, acivAvatar,
          actvDate, actvMessage, actvTitle, barrier);
    }
    // Reached only through a break, so id holds the first missing id. For example, if actv_date is
    // absent, the aciv_avatar check has passed and the message names
    // com.example.ralranex:id/actv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

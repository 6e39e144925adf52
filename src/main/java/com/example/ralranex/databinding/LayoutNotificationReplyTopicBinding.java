/*
 * Binds layout_notification_reply_topic: a ConstraintLayout root with an avatar, date and title
 * texts, a MaterialCardView container and a plain divider View. Callers get an instance from
 * inflate or by calling bind on an existing tree; both paths end in bind. bind resolves the five
 * ids below the root in declaration order and throws NullPointerException for the first one
 * absent, never returning a partial binding.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutNotificationReplyTopicBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout even though the layout also contains a MaterialCardView.
   * The cast in bind therefore depends on the root element, not on that card.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final MaterialCardView mcvContainer;

  /**
   * Declared only as View, so a view of any class under v_divider satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View vDivider;

  private LayoutNotificationReplyTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatTextView actvDate,
      @NonNull AppCompatTextView actvTitle, @NonNull MaterialCardView mcvContainer,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.actvDate = actvDate;
    this.actvTitle = actvTitle;
    this.mcvContainer = mcvContainer;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationReplyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationReplyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed for this class, so this overload can only produce the
    // reply-topic tree. parent only shapes the root's LayoutParams and, when attachToParent is
    // true, receives the root.
    View root = inflater.inflate(R.layout.layout_notification_reply_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationReplyTopicBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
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

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.mcv_container;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Last check: reaching the return below means all five lookups found a view.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutNotificationReplyTopicBinding((ConstraintLayout) rootView, acivAvatar,
          actvDate, actvTitle, mcvContainer, vDivider);
    }
    // If mcv_container is missing, the first three checks pass and id is left at
    // R.id.mcv_container, so the exception text ends in ":id/mcv_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

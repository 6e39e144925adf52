/*
 * Inflates or wraps item_notification and hands out its six child views as typed fields. inflate
 * always inflates detached, adds the root to the parent itself when asked, and then passes the
 * root to bind. bind either returns a binding holding all six views or throws a
 * NullPointerException. So a caller never gets a binding with a null view.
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
 * Holds the views of item_notification: the bell, title, date and expand arrow of a
 * notification row, and its content and reply button shown when the row is expanded.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to ConstraintLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivArrow;

  @NonNull
  public final AppCompatImageView acivBell;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvReply;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivArrow, @NonNull AppCompatImageView acivBell,
      @NonNull AppCompatTextView actvContent, @NonNull AppCompatTextView actvDate,
      @NonNull AppCompatTextView actvReply, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivArrow = acivArrow;
    this.acivBell = acivBell;
    this.actvContent = actvContent;
    this.actvDate = actvDate;
    this.actvReply = actvReply;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching happens
    // separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID it looked
    // for. The lines after the block report that ID.
    missingId: {
      id = R.id.aciv_arrow;
      AppCompatImageView acivArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivArrow == null) {
        break missingId;
      }

      id = R.id.aciv_bell;
      AppCompatImageView acivBell = ViewBindings.findChildViewById(rootView, id);
      if (acivBell == null) {
        break missingId;
      }

      id = R.id.actv_content;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      id = R.id.actv_date;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.actv_reply;
      AppCompatTextView actvReply = ViewBindings.findChildViewById(rootView, id);
      if (actvReply == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ItemNotificationBinding((ConstraintLayout) rootView, acivArrow, acivBell,
          actvContent, actvDate, actvReply, actvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/actv_date when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

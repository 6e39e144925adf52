/*
 * Wraps the dialog_full_screen_web_view layout in an object with typed fields for its six required
 * children: two image views, a title, a Barrier, a NestedScrollView and a WebView. The inflate
 * overloads produce the view tree and defer to bind. bind finds each child by id and hands them to
 * the private constructor, or throws on the first one that is missing. No view is configured here;
 * callers use the fields afterwards.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogFullScreenWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivContentImage;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Barrier is a ConstraintLayout helper view, but it is required like the others, so removing
   * barrier_top from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final NestedScrollView nsvContentImage;

  /**
   * The WebView is only bound here; its settings and any page loading are left to the caller.
   */
  @NonNull
  public final WebView wv;

  /**
   * Private, so instances come only from bind. The two AppCompatImageView parameters must stay in
   * the order bind passes them.
   */
  private DialogFullScreenWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivContentImage,
      @NonNull AppCompatTextView actvTitle, @NonNull Barrier barrierTop,
      @NonNull NestedScrollView nsvContentImage, @NonNull WebView wv) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivContentImage = acivContentImage;
    this.actvTitle = actvTitle;
    this.barrierTop = barrierTop;
    this.nsvContentImage = nsvContentImage;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_full_screen_web_view, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_content_image;
      AppCompatImageView acivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (acivContentImage == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.nsv_content_image;
      NestedScrollView nsvContentImage = ViewBindings.findChildViewById(rootView, id);
      if (nsvContentImage == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new DialogFullScreenWebViewBinding((ConstraintLayout) rootView, acivClose,
          acivContentImage, actvTitle, barrierTop, nsvContentImage, wv);
    }
    // id is the first missing view in alphabetical id order: if barrier_top and wv are both
    // absent, barrier_top is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

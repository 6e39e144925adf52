/*
 * Maps the fragment_promotion_detail layout onto fifteen required views plus its ConstraintLayout
 * root. These include image views, several text views, three MaterialCardViews, a
 * LinearLayoutCompat, a Toolbar and a WebView. Both inflate overloads produce the root and hand it
 * to bind. bind searches for each child in a fixed sequence and passes them positionally to the
 * private constructor. The first absent id stops the sequence with a NullPointerException naming
 * that id, so callers get either a complete binding or an exception, never a partial one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPromotionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivContentImage;

  @NonNull
  public final AppCompatImageView acivPic;

  @NonNull
  public final AppCompatTextView actvApply;

  @NonNull
  public final AppCompatTextView actvRemainingDays;

  @NonNull
  public final AppCompatTextView actvRemainingDaysUnit;

  @NonNull
  public final AppCompatTextView actvRemainingHours;

  @NonNull
  public final AppCompatTextView actvRemainingMinutes;

  @NonNull
  public final AppCompatTextView actvRemainingSeconds;

  @NonNull
  public final AppCompatTextView actvRemainingTimeTitle;

  @NonNull
  public final LinearLayoutCompat llcRemainingTimeUnits;

  @NonNull
  public final MaterialCardView mcvPic;

  @NonNull
  public final MaterialCardView mcvRemainingDays;

  @NonNull
  public final MaterialCardView mcvRemainingTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wv;

  /**
   * Parameters are matched by position, and many share a type: seven in a row are
   * AppCompatTextView and three are MaterialCardView. Swapping two of the same type would still
   * compile but would wire the wrong view to a field, so the order here must match the call in
   * bind.
   */
  private FragmentPromotionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivContentImage, @NonNull AppCompatImageView acivPic,
      @NonNull AppCompatTextView actvApply, @NonNull AppCompatTextView actvRemainingDays,
      @NonNull AppCompatTextView actvRemainingDaysUnit,
      @NonNull AppCompatTextView actvRemainingHours,
      @NonNull AppCompatTextView actvRemainingMinutes,
      @NonNull AppCompatTextView actvRemainingSeconds,
      @NonNull AppCompatTextView actvRemainingTimeTitle,
      @NonNull LinearLayoutCompat llcRemainingTimeUnits, @NonNull MaterialCardView mcvPic,
      @NonNull MaterialCardView mcvRemainingDays, @NonNull MaterialCardView mcvRemainingTime,
      @NonNull Toolbar toolbar, @NonNull WebView wv) {
    this.rootView = rootView;
    this.acivContentImage = acivContentImage;
    this.acivPic = acivPic;
    this.actvApply = actvApply;
    this.actvRemainingDays = actvRemainingDays;
    this.actvRemainingDaysUnit = actvRemainingDaysUnit;
    this.actvRemainingHours = actvRemainingHours;
    this.actvRemainingMinutes = actvRemainingMinutes;
    this.actvRemainingSeconds = actvRemainingSeconds;
    this.actvRemainingTimeTitle = actvRemainingTimeTitle;
    this.llcRemainingTimeUnits = llcRemainingTimeUnits;
    this.mcvPic = mcvPic;
    this.mcvRemainingDays = mcvRemainingDays;
    this.mcvRemainingTime = mcvRemainingTime;
    this.toolbar = toolbar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. The explicit addView below
    // does that, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search, and break out of this block on
    // null. After a break, id names the first view that was not found.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id is never matched by these lookups.
      id = R.id.aciv_content_image;
      AppCompatImageView acivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (acivContentImage == null) {
        break missingId;
      }

      id = R.id.aciv_pic;
      AppCompatImageView acivPic = ViewBindings.findChildViewById(rootView, id);
      if (acivPic == null) {
        break missingId;
      }

      id = R.id.actv_apply;
      AppCompatTextView actvApply = ViewBindings.findChildViewById(rootView, id);
      if (actvApply == null) {
        break missingId;
      }

      // The result type is fixed by the variable being assigned. A view of an unrelated class
      // under this id fails with ClassCastException rather than a null, which means it does not
      // take the missing-view path.
      id = R.id.actv_remaining_days;
      AppCompatTextView actvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingDays == null) {
        break missingId;
      }

      id = R.id.actv_remaining_days_unit;
      AppCompatTextView actvRemainingDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingDaysUnit == null) {
        break missingId;
      }

      id = R.id.actv_remaining_hours;
      AppCompatTextView actvRemainingHours = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingHours == null) {
        break missingId;
      }

      id = R.id.actv_remaining_minutes;
      AppCompatTextView actvRemainingMinutes = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingMinutes == null) {
        break missingId;
      }

      id = R.id.actv_remaining_seconds;
      AppCompatTextView actvRemainingSeconds = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingSeconds == null) {
        break missingId;
      }

      id = R.id.actv_remaining_time_title;
      AppCompatTextView actvRemainingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvRemainingTimeTitle == null) {
        break missingId;
      }

      // This one is a LinearLayoutCompat, where the eight lookups before it are image and text
      // views. If this id is on a view of another class, the error here is a ClassCastException,
      // not the missing-view message.
      id = R.id.llc_remaining_time_units;
      LinearLayoutCompat llcRemainingTimeUnits = ViewBindings.findChildViewById(rootView, id);
      if (llcRemainingTimeUnits == null) {
        break missingId;
      }

      id = R.id.mcv_pic;
      MaterialCardView mcvPic = ViewBindings.findChildViewById(rootView, id);
      if (mcvPic == null) {
        break missingId;
      }

      id = R.id.mcv_remaining_days;
      MaterialCardView mcvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (mcvRemainingDays == null) {
        break missingId;
      }

      id = R.id.mcv_remaining_time;
      MaterialCardView mcvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvRemainingTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after the fourteen earlier lookups succeed. For example, a layout lacking
      // only wv ends with id set to R.id.wv and the message naming it.
      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which is the same order the
      // lookups ran in.
      return new FragmentPromotionDetailBinding((ConstraintLayout) rootView, acivContentImage,
          acivPic, actvApply, actvRemainingDays, actvRemainingDaysUnit, actvRemainingHours,
          actvRemainingMinutes, actvRemainingSeconds, actvRemainingTimeTitle, llcRemainingTimeUnits,
          mcvPic, mcvRemainingDays, mcvRemainingTime, toolbar, wv);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message.
    // An id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_promotion_tools layout, whose root is a ConstraintLayout, to fifteen required
 * child views. These are three image views, five text views, a nested ConstraintLayout clPhoto,
 * four MaterialCardViews, an OutlinedTextInput and a Toolbar. inflate loads the layout and always
 * finishes in bind, which looks up each child in declaration order. A complete set goes to the
 * private constructor; the first missing id raises a NullPointerException naming it, so a returned
 * binding has no null field.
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
import com.example.ralranex.component.OutlinedTextInput;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPromotionToolsBinding implements ViewBinding {
  /**
   * Private root reference, read only through getRoot. Its class is the same as clPhoto's, but it
   * is the layout root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivQrCode;

  @NonNull
  public final AppCompatImageView acivSelectedPhoto;

  @NonNull
  public final AppCompatImageView acivUploadPhotoIcon;

  @NonNull
  public final AppCompatTextView actvInputTextTitle;

  @NonNull
  public final AppCompatTextView actvInputtedText;

  @NonNull
  public final AppCompatTextView actvSavePicture;

  @NonNull
  public final AppCompatTextView actvSelectPhotoTitle;

  @NonNull
  public final AppCompatTextView actvUploadPhotoTitle;

  /**
   * A second ConstraintLayout found inside the root. It is a separate view from rootView even
   * though both share a type.
   */
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final MaterialCardView mcvDefaultPhotoOne;

  @NonNull
  public final MaterialCardView mcvDefaultPhotoTwo;

  @NonNull
  public final MaterialCardView mcvPhoto;

  @NonNull
  public final MaterialCardView mcvSelectPhoto;

  @NonNull
  public final OutlinedTextInput otiInputText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments bind by position, and same-typed neighbors abound: five AppCompatTextView, four
   * MaterialCardView, and rootView with clPhoto as two ConstraintLayouts. Reordering here without
   * matching the call in bind would still compile but would put the wrong view in a field.
   */
  private FragmentPromotionToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivQrCode, @NonNull AppCompatImageView acivSelectedPhoto,
      @NonNull AppCompatImageView acivUploadPhotoIcon,
      @NonNull AppCompatTextView actvInputTextTitle, @NonNull AppCompatTextView actvInputtedText,
      @NonNull AppCompatTextView actvSavePicture, @NonNull AppCompatTextView actvSelectPhotoTitle,
      @NonNull AppCompatTextView actvUploadPhotoTitle, @NonNull ConstraintLayout clPhoto,
      @NonNull MaterialCardView mcvDefaultPhotoOne, @NonNull MaterialCardView mcvDefaultPhotoTwo,
      @NonNull MaterialCardView mcvPhoto, @NonNull MaterialCardView mcvSelectPhoto,
      @NonNull OutlinedTextInput otiInputText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acivQrCode = acivQrCode;
    this.acivSelectedPhoto = acivSelectedPhoto;
    this.acivUploadPhotoIcon = acivUploadPhotoIcon;
    this.actvInputTextTitle = actvInputTextTitle;
    this.actvInputtedText = actvInputtedText;
    this.actvSavePicture = actvSavePicture;
    this.actvSelectPhotoTitle = actvSelectPhotoTitle;
    this.actvUploadPhotoTitle = actvUploadPhotoTitle;
    this.clPhoto = clPhoto;
    this.mcvDefaultPhotoOne = mcvDefaultPhotoOne;
    this.mcvDefaultPhotoTwo = mcvDefaultPhotoTwo;
    this.mcvPhoto = mcvPhoto;
    this.mcvSelectPhoto = mcvSelectPhoto;
    this.otiInputText = otiInputText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view. The following addView does it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id, searches, and breaks to the error path on null. For example, if
    // only mcv_photo is missing, the twelve lookups before it succeed, then id stays
    // R.id.mcv_photo and the last two are skipped.
    missingId: {
      // findChildViewById walks the children of rootView, so these lookups reach nested views but
      // never match the root's own id.
      id = R.id.aciv_qr_code;
      AppCompatImageView acivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (acivQrCode == null) {
        break missingId;
      }

      id = R.id.aciv_selected_photo;
      AppCompatImageView acivSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (acivSelectedPhoto == null) {
        break missingId;
      }

      id = R.id.aciv_upload_photo_icon;
      AppCompatImageView acivUploadPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivUploadPhotoIcon == null) {
        break missingId;
      }

      id = R.id.actv_input_text_title;
      AppCompatTextView actvInputTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvInputTextTitle == null) {
        break missingId;
      }

      id = R.id.actv_inputted_text;
      AppCompatTextView actvInputtedText = ViewBindings.findChildViewById(rootView, id);
      if (actvInputtedText == null) {
        break missingId;
      }

      id = R.id.actv_save_picture;
      AppCompatTextView actvSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (actvSavePicture == null) {
        break missingId;
      }

      id = R.id.actv_select_photo_title;
      AppCompatTextView actvSelectPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectPhotoTitle == null) {
        break missingId;
      }

      id = R.id.actv_upload_photo_title;
      AppCompatTextView actvUploadPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvUploadPhotoTitle == null) {
        break missingId;
      }

      // The ConstraintLayout type comes from the variable being assigned. A view of another class
      // under cl_photo throws ClassCastException instead of taking the missing-view path.
      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.mcv_default_photo_one;
      MaterialCardView mcvDefaultPhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (mcvDefaultPhotoOne == null) {
        break missingId;
      }

      id = R.id.mcv_default_photo_two;
      MaterialCardView mcvDefaultPhotoTwo = ViewBindings.findChildViewById(rootView, id);
      if (mcvDefaultPhotoTwo == null) {
        break missingId;
      }

      id = R.id.mcv_photo;
      MaterialCardView mcvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvPhoto == null) {
        break missingId;
      }

      id = R.id.mcv_select_photo;
      MaterialCardView mcvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectPhoto == null) {
        break missingId;
      }

      // OutlinedTextInput is the only custom input type looked up here, and its class is checked
      // at this assignment like the others.
      id = R.id.oti_input_text;
      OutlinedTextInput otiInputText = ViewBindings.findChildViewById(rootView, id);
      if (otiInputText == null) {
        break missingId;
      }

      // Reached only after the fourteen earlier lookups succeed, making this the last point where
      // the missing-view path can be taken.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments repeat the lookup order, which matches the constructor's parameter list.
      return new FragmentPromotionToolsBinding((ConstraintLayout) rootView, acivQrCode,
          acivSelectedPhoto, acivUploadPhotoIcon, actvInputTextTitle, actvInputtedText,
          actvSavePicture, actvSelectPhotoTitle, actvUploadPhotoTitle, clPhoto, mcvDefaultPhotoOne,
          mcvDefaultPhotoTwo, mcvPhoto, mcvSelectPhoto, otiInputText, toolbar);
    }
    // Converts the failing numeric id into a "package:id/name" string, so the exception names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

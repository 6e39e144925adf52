/*
 * Wraps the item_login_radio_button_list layout: the inflate overloads inflate it and hand the
 * root to bind, which finds an image view and a text view by id and stores them with the
 * ConstraintLayout root. An instance exists only when both lookups succeed, so both public fields
 * are non-null for anyone holding one.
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

public final class ItemLoginRadioButtonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgvIcon;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemLoginRadioButtonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgvIcon, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgvIcon = imgvIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginRadioButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginRadioButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent's LayoutParams on the root
    // whether or not it is attached; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_login_radio_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginRadioButtonListBinding bind(@NonNull View rootView) {
    int id;
    // imgv_icon is checked first, so when both views are missing the exception names imgv_icon,
    // not txt_title.
    missingId: {
      id = R.id.imgv_icon;
      AppCompatImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemLoginRadioButtonListBinding((ConstraintLayout) rootView, imgvIcon, txtTitle);
    }
    // Converts the id left over from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_text_input to typed fields, all under a ConstraintLayout root: the pair tiet and
 * til, two Spinner instances, three image buttons, a sub button, a start icon, an error text, a
 * sub-items container, an underline view and three barriers. The inflate methods create the root
 * and always finish in bind, which can also be called on an already inflated root. bind walks
 * fifteen ids in a fixed order and stops at the first one that is not found, throwing
 * NullPointerException with that id's resource name. Only when all fifteen are present is the
 * private constructor called, so every public field is non-null.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Spinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbSubButton;

  @NonNull
  public final AppCompatImageButton acibCalendar;

  @NonNull
  public final AppCompatImageButton acibClear;

  @NonNull
  public final AppCompatImageButton acibViewPassword;

  @NonNull
  public final AppCompatImageView acivStartIcon;

  @NonNull
  public final AppCompatTextView actvErrorMessage;

  /**
   * The three Barrier fields are looked up and required just like the visible children, so
   * removing any barrier from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierEndItems;

  @NonNull
  public final Barrier barrierStartItems;

  @NonNull
  public final Barrier barrierTopItems;

  @NonNull
  public final LinearLayoutCompat llcSubItemsContainer;

  @NonNull
  public final Spinner spinnerContent;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final TextInputEditText tiet;

  @NonNull
  public final TextInputLayout til;

  /**
   * Typed as plain View, so the lookup accepts any widget with id v_under_line. This id is not the
   * v_underline used by LayoutSpinnerBinding.
   */
  @NonNull
  public final View vUnderLine;

  /**
   * Private, with bind as its only caller once every argument has been checked non-null. It takes
   * the fifteen children in the same alphabetical order as the fields.
   */
  private LayoutTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbSubButton, @NonNull AppCompatImageButton acibCalendar,
      @NonNull AppCompatImageButton acibClear, @NonNull AppCompatImageButton acibViewPassword,
      @NonNull AppCompatImageView acivStartIcon, @NonNull AppCompatTextView actvErrorMessage,
      @NonNull Barrier barrierEndItems, @NonNull Barrier barrierStartItems,
      @NonNull Barrier barrierTopItems, @NonNull LinearLayoutCompat llcSubItemsContainer,
      @NonNull Spinner spinnerContent, @NonNull Spinner spinnerPrefix,
      @NonNull TextInputEditText tiet, @NonNull TextInputLayout til, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.acbSubButton = acbSubButton;
    this.acibCalendar = acibCalendar;
    this.acibClear = acibClear;
    this.acibViewPassword = acibViewPassword;
    this.acivStartIcon = acivStartIcon;
    this.actvErrorMessage = actvErrorMessage;
    this.barrierEndItems = barrierEndItems;
    this.barrierStartItems = barrierStartItems;
    this.barrierTopItems = barrierTopItems;
    this.llcSubItemsContainer = llcSubItemsContainer;
    this.spinnerContent = spinnerContent;
    this.spinnerPrefix = spinnerPrefix;
    this.tiet = tiet;
    this.til = til;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, and parent only contributes
    // layout params. attachToParent true requires a non-null parent, which the Nullable annotation
    // does not enforce.
    View root = inflater.inflate(R.layout.layout_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both tiet and til are absent, the break at
    // tiet fires first, so the message names tiet and til is never searched.
    missingId: {
      id = R.id.acb_sub_button;
      AppCompatButton acbSubButton = ViewBindings.findChildViewById(rootView, id);
      if (acbSubButton == null) {
        break missingId;
      }

      id = R.id.acib_calendar;
      AppCompatImageButton acibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (acibCalendar == null) {
        break missingId;
      }

      id = R.id.acib_clear;
      AppCompatImageButton acibClear = ViewBindings.findChildViewById(rootView, id);
      if (acibClear == null) {
        break missingId;
      }

      id = R.id.acib_view_password;
      AppCompatImageButton acibViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (acibViewPassword == null) {
        break missingId;
      }

      id = R.id.aciv_start_icon;
      AppCompatImageView acivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivStartIcon == null) {
        break missingId;
      }

      id = R.id.actv_error_message;
      AppCompatTextView actvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvErrorMessage == null) {
        break missingId;
      }

      id = R.id.barrier_end_items;
      Barrier barrierEndItems = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndItems == null) {
        break missingId;
      }

      id = R.id.barrier_start_items;
      Barrier barrierStartItems = ViewBindings.findChildViewById(rootView, id);
      if (barrierStartItems == null) {
        break missingId;
      }

      id = R.id.barrier_top_items;
      Barrier barrierTopItems = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopItems == null) {
        break missingId;
      }

      id = R.id.llc_sub_items_container;
      LinearLayoutCompat llcSubItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcSubItemsContainer == null) {
        break missingId;
      }

      // Both spinners must be com.example.ralranex.component.Spinner. An id placed on another
      // widget type makes the cast throw ClassCastException instead of reporting a missing view.
      id = R.id.spinner_content;
      Spinner spinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContent == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.tiet;
      TextInputEditText tiet = ViewBindings.findChildViewById(rootView, id);
      if (tiet == null) {
        break missingId;
      }

      id = R.id.til;
      TextInputLayout til = ViewBindings.findChildViewById(rootView, id);
      if (til == null) {
        break missingId;
      }

      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // The root cast waits until every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutTextInputBinding((ConstraintLayout) rootView, acbSubButton, acibCalendar,
          acibClear, acibViewPassword, acivStartIcon, actvErrorMessage, barrierEndItems,
          barrierStartItems, barrierTopItems, llcSubItemsContainer, spinnerContent, spinnerPrefix,
          tiet, til, vUnderLine);
    }
    // Reached only by a break, with id set to the lookup that failed; getResourceName turns that
    // int into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

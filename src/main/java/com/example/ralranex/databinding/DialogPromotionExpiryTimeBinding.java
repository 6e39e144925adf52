/*
 * Binds the views of the dialog_promotion_expiry_time layout to typed final fields on one object.
 * Inflation goes through either inflate overload into bind, which finds each child by id, and the
 * binding is built only if all are present. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;

public final class DialogPromotionExpiryTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvDeleteAmount;

  @NonNull
  public final AppCompatTextView actvExpiryTime;

  @NonNull
  public final AppCompatTextView actvHeaderTitle;

  /**
   * A plain framework TableLayout, not an AppCompat widget. bind only finds it and adds no rows.
   */
  @NonNull
  public final TableLayout tlExchangeRate;

  /**
   * Private, reached only from bind, so a constructed binding never holds a null view.
   */
  private DialogPromotionExpiryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvDeleteAmount,
      @NonNull AppCompatTextView actvExpiryTime, @NonNull AppCompatTextView actvHeaderTitle,
      @NonNull TableLayout tlExchangeRate) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvDeleteAmount = actvDeleteAmount;
    this.actvExpiryTime = actvExpiryTime;
    this.actvHeaderTitle = actvHeaderTitle;
    this.tlExchangeRate = tlExchangeRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionExpiryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionExpiryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because attaching would make inflate return the parent. root
    // must stay the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_promotion_expiry_time, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionExpiryTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A null result jumps past the return with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_delete_amount;
      AppCompatTextView actvDeleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvDeleteAmount == null) {
        break missingId;
      }

      id = R.id.actv_expiry_time;
      AppCompatTextView actvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (actvExpiryTime == null) {
        break missingId;
      }

      id = R.id.actv_header_title;
      AppCompatTextView actvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tl_exchange_rate;
      TableLayout tlExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tlExchangeRate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPromotionExpiryTimeBinding((ConstraintLayout) rootView, acivClose,
          actvDeleteAmount, actvExpiryTime, actvHeaderTitle, tlExchangeRate);
    }
    // Reached only by a break, and reports the resource name of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the icon, name and quantity text views and the two barriers of the
 * item_account_menu layout, so callers reach them without repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * view that was inflated elsewhere. bind checks every required child before it builds the
 * instance, so a holder exists only when all five views were found. The fields are final and never
 * change afterwards.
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

public final class ItemAccountMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvQuantity;

  /**
   * The barriers are bound and required like the other views, so a layout without them fails in
   * bind.
   */
  @NonNull
  public final Barrier barrierIconEnd;

  @NonNull
  public final Barrier barrierIconTop;

  private ItemAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvQuantity, @NonNull Barrier barrierIconEnd,
      @NonNull Barrier barrierIconTop) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvName = actvName;
    this.actvQuantity = actvQuantity;
    this.barrierIconEnd = barrierIconEnd;
    this.barrierIconTop = barrierIconTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, while the parent still shapes the root's layout parameters. Attaching is done
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_quantity;
      AppCompatTextView actvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (actvQuantity == null) {
        break missingId;
      }

      id = R.id.barrier_icon_end;
      Barrier barrierIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierIconEnd == null) {
        break missingId;
      }

      id = R.id.barrier_icon_top;
      Barrier barrierIconTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierIconTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemAccountMenuBinding((ConstraintLayout) rootView, acivIcon, actvName,
          actvQuantity, barrierIconEnd, barrierIconTop);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name such as com.example.ralranex:id/actv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

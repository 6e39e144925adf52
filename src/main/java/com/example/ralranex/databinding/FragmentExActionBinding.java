/*
 * Binds the fragment_ex_action layout to typed references, so callers reach its eleven child views
 * through fields instead of repeated lookups. Callers either inflate, which builds the view tree
 * and passes it to bind, or call bind directly on an existing tree. bind resolves every required
 * id in a fixed order. It then either returns a fully populated instance or throws naming the
 * first id it could not find, so no instance ever holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.ButtonWithIcon;
import com.example.ralranex.component.Toolbar;

public final class FragmentExActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCsAvatar;

  @NonNull
  public final AppCompatImageView acivMain;

  @NonNull
  public final AppCompatTextView actvMaintenanceDesc;

  @NonNull
  public final AppCompatTextView actvMaintenanceTitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonWithIcon bwiContactUs;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clMaintenance;

  @NonNull
  public final RecyclerView rvDenyAccessIp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vBgMusk;

  /**
   * Private, so bind is the only way to get an instance, and it only passes views already checked
   * for null.
   */
  private FragmentExActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCsAvatar, @NonNull AppCompatImageView acivMain,
      @NonNull AppCompatTextView actvMaintenanceDesc,
      @NonNull AppCompatTextView actvMaintenanceTitle, @NonNull Barrier barrier,
      @NonNull ButtonWithIcon bwiContactUs, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clMaintenance, @NonNull RecyclerView rvDenyAccessIp,
      @NonNull Toolbar toolbar, @NonNull View vBgMusk) {
    this.rootView = rootView;
    this.acivCsAvatar = acivCsAvatar;
    this.acivMain = acivMain;
    this.actvMaintenanceDesc = actvMaintenanceDesc;
    this.actvMaintenanceTitle = actvMaintenanceTitle;
    this.barrier = barrier;
    this.bwiContactUs = bwiContactUs;
    this.clContactUs = clContactUs;
    this.clMaintenance = clMaintenance;
    this.rvDenyAccessIp = rvDenyAccessIp;
    this.toolbar = toolbar;
    this.vBgMusk = vBgMusk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_ex_action, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers that attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break the code past the block still
    // knows which id failed.
    missingId: {
      id = R.id.aciv_cs_avatar;
      // findChildViewById searches the children of rootView, so an id set on the root itself is
      // not matched here.
      AppCompatImageView acivCsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivCsAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_main;
      AppCompatImageView acivMain = ViewBindings.findChildViewById(rootView, id);
      if (acivMain == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_desc;
      AppCompatTextView actvMaintenanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceDesc == null) {
        break missingId;
      }

      id = R.id.actv_maintenance_title;
      AppCompatTextView actvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bwi_contact_us;
      ButtonWithIcon bwiContactUs = ViewBindings.findChildViewById(rootView, id);
      if (bwiContactUs == null) {
        break missingId;
      }

      id = R.id.cl_contact_us;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.cl_maintenance;
      ConstraintLayout clMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenance == null) {
        break missingId;
      }

      id = R.id.rv_deny_access_ip;
      RecyclerView rvDenyAccessIp = ViewBindings.findChildViewById(rootView, id);
      if (rvDenyAccessIp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_bg_musk;
      View vBgMusk = ViewBindings.findChildViewById(rootView, id);
      if (vBgMusk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentExActionBinding((ConstraintLayout) rootView, acivCsAvatar, acivMain,
          actvMaintenanceDesc, actvMaintenanceTitle, barrier, bwiContactUs, clContactUs,
          clMaintenance, rvDenyAccessIp, toolbar, vBgMusk);
    }
    // Example: if R.id.barrier is absent while the four views checked before it exist, id still
    // holds R.id.barrier here, and the message ends with its resource name in package:type/entry
    // form, ending in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

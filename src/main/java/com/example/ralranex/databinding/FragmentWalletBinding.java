/*
 * Binds the wallet layout's three children, a ContactCS, an OutlinedSpinner and a RecyclerView,
 * into final fields. inflate produces the view tree and hands its root to bind. bind looks up ccs,
 * os_financial_account and rv_wallets in that order. It constructs the binding only when all three
 * exist and otherwise throws with the first missing ID's resource name.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.ContactCS;
import com.example.ralranex.component.OutlinedSpinner;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactCS ccs;

  @NonNull
  public final OutlinedSpinner osFinancialAccount;

  @NonNull
  public final RecyclerView rvWallets;

  /**
   * Private, so bind is its only caller, passing the found views in the same order as the fields.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ContactCS ccs,
      @NonNull OutlinedSpinner osFinancialAccount, @NonNull RecyclerView rvWallets) {
    this.rootView = rootView;
    this.ccs = ccs;
    this.osFinancialAccount = osFinancialAccount;
    this.rvWallets = rvWallets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind requires; attaching
    // is done manually below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ccs;
      ContactCS ccs = ViewBindings.findChildViewById(rootView, id);
      if (ccs == null) {
        break missingId;
      }

      id = R.id.os_financial_account;
      OutlinedSpinner osFinancialAccount = ViewBindings.findChildViewById(rootView, id);
      if (osFinancialAccount == null) {
        break missingId;
      }

      id = R.id.rv_wallets;
      RecyclerView rvWallets = ViewBindings.findChildViewById(rootView, id);
      if (rvWallets == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentWalletBinding((ConstraintLayout) rootView, ccs, osFinancialAccount,
          rvWallets);
    }
    // Example: if os_financial_account is absent, ccs was found but is discarded, rv_wallets is
    // never looked up, and the message ends in ":id/os_financial_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_registration layout, with thirteen fields besides the root.
 * Two of those fields are nested IncludeRegisterTitleFlagBinding objects built from included
 * layouts, not plain views. inflate creates the tree and calls bind. bind finds each id in a fixed
 * order, wraps the two included views as it reaches them, and fails fast on the first one that is
 * absent. The result is immutable, and getRoot returns the top ConstraintLayout.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.CheckBox;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvSignUp;

  /**
   * A ConstraintLayout Barrier is a View with its own id, so it is found and stored like any
   * widget even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierOptionalAccountsBottom;

  @NonNull
  public final CheckBox cbTermsPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat llcFieldsContainer;

  @NonNull
  public final LinearLayoutCompat llcOptionalAccountsContainer;

  @NonNull
  public final LinearLayoutCompat llcRequiredAccountsContainer;

  @NonNull
  public final MaterialCardView mcvOptionalAccountsTab;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * This field holds a binding object, not a view: bind finds the included view by id and wraps it
   * with IncludeRegisterTitleFlagBinding.bind.
   */
  @NonNull
  public final IncludeRegisterTitleFlagBinding optionalAccountTitleFlag;

  /**
   * This uses the same binding class as optionalAccountTitleFlag. The two are told apart only by
   * the ids optional_account_title_flag and required_account_title_flag.
   */
  @NonNull
  public final IncludeRegisterTitleFlagBinding requiredAccountTitleFlag;

  @NonNull
  public final TabLayout tlOptionalAccounts;

  @NonNull
  public final ViewPager2 vp2OptionalAccountsContainer;

  @NonNull
  public final WebView wvCloudflare;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvSignUp, @NonNull Barrier barrierOptionalAccountsBottom,
      @NonNull CheckBox cbTermsPrivacyPolicy, @NonNull LinearLayoutCompat llcFieldsContainer,
      @NonNull LinearLayoutCompat llcOptionalAccountsContainer,
      @NonNull LinearLayoutCompat llcRequiredAccountsContainer,
      @NonNull MaterialCardView mcvOptionalAccountsTab, @NonNull NestedScrollView nsv,
      @NonNull IncludeRegisterTitleFlagBinding optionalAccountTitleFlag,
      @NonNull IncludeRegisterTitleFlagBinding requiredAccountTitleFlag,
      @NonNull TabLayout tlOptionalAccounts, @NonNull ViewPager2 vp2OptionalAccountsContainer,
      @NonNull WebView wvCloudflare) {
    this.rootView = rootView;
    this.actvSignUp = actvSignUp;
    this.barrierOptionalAccountsBottom = barrierOptionalAccountsBottom;
    this.cbTermsPrivacyPolicy = cbTermsPrivacyPolicy;
    this.llcFieldsContainer = llcFieldsContainer;
    this.llcOptionalAccountsContainer = llcOptionalAccountsContainer;
    this.llcRequiredAccountsContainer = llcRequiredAccountsContainer;
    this.mcvOptionalAccountsTab = mcvOptionalAccountsTab;
    this.nsv = nsv;
    this.optionalAccountTitleFlag = optionalAccountTitleFlag;
    this.requiredAccountTitleFlag = requiredAccountTitleFlag;
    this.tlOptionalAccounts = tlOptionalAccounts;
    this.vp2OptionalAccountsContainer = vp2OptionalAccountsContainer;
    this.wvCloudflare = wvCloudflare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent. That returned view is
    // what bind needs, so attaching has to happen separately with addView.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Thirteen lookups run in field-name order, and each one records its id before the null check.
    // The code after the block therefore names only the first missing view. For example, if both
    // nsv and wv_cloudflare are absent, the message names nsv.
    missingId: {
      id = R.id.actv_sign_up;
      AppCompatTextView actvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actvSignUp == null) {
        break missingId;
      }

      id = R.id.barrier_optional_accounts_bottom;
      Barrier barrierOptionalAccountsBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierOptionalAccountsBottom == null) {
        break missingId;
      }

      id = R.id.cb_terms_privacy_policy;
      CheckBox cbTermsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llc_fields_container;
      LinearLayoutCompat llcFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcFieldsContainer == null) {
        break missingId;
      }

      id = R.id.llc_optional_accounts_container;
      LinearLayoutCompat llcOptionalAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcOptionalAccountsContainer == null) {
        break missingId;
      }

      id = R.id.llc_required_accounts_container;
      LinearLayoutCompat llcRequiredAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcRequiredAccountsContainer == null) {
        break missingId;
      }

      id = R.id.mcv_optional_accounts_tab;
      MaterialCardView mcvOptionalAccountsTab = ViewBindings.findChildViewById(rootView, id);
      if (mcvOptionalAccountsTab == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.optional_account_title_flag;
      // This is typed as a plain View, because what the field stores is the wrapping binding, not
      // this view.
      View optionalAccountTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (optionalAccountTitleFlag == null) {
        break missingId;
      }
      // The wrapper is created right after its view is found and before the later lookups run. The
      // outer binding keeps only the wrapper, not the raw included view.
      IncludeRegisterTitleFlagBinding binding_optionalAccountTitleFlag = IncludeRegisterTitleFlagBinding.bind(optionalAccountTitleFlag);

      id = R.id.required_account_title_flag;
      View requiredAccountTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (requiredAccountTitleFlag == null) {
        break missingId;
      }
      // This is the same wrapping step for the second include, and its result is passed to the
      // constructor next to the first one.
      IncludeRegisterTitleFlagBinding binding_requiredAccountTitleFlag = IncludeRegisterTitleFlagBinding.bind(requiredAccountTitleFlag);

      id = R.id.tl_optional_accounts;
      TabLayout tlOptionalAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tlOptionalAccounts == null) {
        break missingId;
      }

      id = R.id.vp2_optional_accounts_container;
      // Only the ViewPager2 itself is located here; this class gives it no adapter.
      ViewPager2 vp2OptionalAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vp2OptionalAccountsContainer == null) {
        break missingId;
      }

      id = R.id.wv_cloudflare;
      // The WebView is only located here; nothing in this class configures it or loads content
      // into it.
      WebView wvCloudflare = ViewBindings.findChildViewById(rootView, id);
      if (wvCloudflare == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point. The root still has to be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, actvSignUp,
          barrierOptionalAccountsBottom, cbTermsPrivacyPolicy, llcFieldsContainer,
          llcOptionalAccountsContainer, llcRequiredAccountsContainer, mcvOptionalAccountsTab, nsv,
          binding_optionalAccountTitleFlag, binding_requiredAccountTitleFlag, tlOptionalAccounts,
          vp2OptionalAccountsContainer, wvCloudflare);
    }
    // For example, a missing tl_optional_accounts gives "Missing required view with ID:
    // com.example.ralranex:id/tl_optional_accounts".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

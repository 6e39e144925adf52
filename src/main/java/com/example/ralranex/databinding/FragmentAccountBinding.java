/*
 * Gives typed access to the 24 child views of the fragment_account layout through final fields,
 * plus the ConstraintLayout root through getRoot. The inflate overloads inflate the layout and
 * pass its root to bind, and callers that already hold the inflated view call bind directly. bind
 * searches the root's children for each id in a fixed order. It stops at the first one missing and
 * throws a NullPointerException naming it, so a binding exists only when all 24 were found. The
 * binding only holds references: it sets no text, progress, adapters or listeners.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedVipLevelBox;
import com.example.ralranex.component.Wallet;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatImageView acivVipLevelDescBottomTriangle;

  @NonNull
  public final AppCompatTextView actvDepositProgress;

  @NonNull
  public final AppCompatTextView actvLogOut;

  @NonNull
  public final AppCompatTextView actvMembershipDesc;

  @NonNull
  public final AppCompatTextView actvMenuTitle;

  @NonNull
  public final AppCompatTextView actvTurnoverProgress;

  @NonNull
  public final AppCompatTextView actvUserName;

  @NonNull
  public final AppCompatTextView actvVipDepositDesc;

  @NonNull
  public final AppCompatTextView actvVipDepositValue;

  @NonNull
  public final AppCompatTextView actvVipTurnoverDesc;

  @NonNull
  public final AppCompatTextView actvVipTurnoverValue;

  @NonNull
  public final Barrier barrierUserBasicInfoBottom;

  /**
   * A second ConstraintLayout found among the root's children, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clVipLevelDesc;

  /**
   * lpiDeposit and lpiTurnover are Material progress indicators. The binding leaves their progress
   * values untouched.
   */
  @NonNull
  public final LinearProgressIndicator lpiDeposit;

  @NonNull
  public final LinearProgressIndicator lpiTurnover;

  @NonNull
  public final NestedScrollView nsvMenu;

  /**
   * This view and the one below share the OutlinedVipLevelBox type. Only their ids tell them
   * apart, and bind requires both.
   */
  @NonNull
  public final OutlinedVipLevelBox ovlbNextVipLevel;

  @NonNull
  public final OutlinedVipLevelBox ovlbNowVipLevel;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView. They come back exactly as
   * the layout inflated them.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvVipGifts;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBgDecoration;

  @NonNull
  public final View vMenuTitleDecoration;

  /**
   * Looked up and cast like the other children. A view with this id but another class fails the
   * cast rather than the null check.
   */
  @NonNull
  public final Wallet wallet;

  /**
   * Private, so only bind creates instances, and then only with all 24 children non-null.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar,
      @NonNull AppCompatImageView acivVipLevelDescBottomTriangle,
      @NonNull AppCompatTextView actvDepositProgress, @NonNull AppCompatTextView actvLogOut,
      @NonNull AppCompatTextView actvMembershipDesc, @NonNull AppCompatTextView actvMenuTitle,
      @NonNull AppCompatTextView actvTurnoverProgress, @NonNull AppCompatTextView actvUserName,
      @NonNull AppCompatTextView actvVipDepositDesc, @NonNull AppCompatTextView actvVipDepositValue,
      @NonNull AppCompatTextView actvVipTurnoverDesc,
      @NonNull AppCompatTextView actvVipTurnoverValue,
      @NonNull Barrier barrierUserBasicInfoBottom, @NonNull ConstraintLayout clVipLevelDesc,
      @NonNull LinearProgressIndicator lpiDeposit, @NonNull LinearProgressIndicator lpiTurnover,
      @NonNull NestedScrollView nsvMenu, @NonNull OutlinedVipLevelBox ovlbNextVipLevel,
      @NonNull OutlinedVipLevelBox ovlbNowVipLevel, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvVipGifts, @NonNull View vBgDecoration,
      @NonNull View vMenuTitleDecoration, @NonNull Wallet wallet) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.acivVipLevelDescBottomTriangle = acivVipLevelDescBottomTriangle;
    this.actvDepositProgress = actvDepositProgress;
    this.actvLogOut = actvLogOut;
    this.actvMembershipDesc = actvMembershipDesc;
    this.actvMenuTitle = actvMenuTitle;
    this.actvTurnoverProgress = actvTurnoverProgress;
    this.actvUserName = actvUserName;
    this.actvVipDepositDesc = actvVipDepositDesc;
    this.actvVipDepositValue = actvVipDepositValue;
    this.actvVipTurnoverDesc = actvVipTurnoverDesc;
    this.actvVipTurnoverValue = actvVipTurnoverValue;
    this.barrierUserBasicInfoBottom = barrierUserBasicInfoBottom;
    this.clVipLevelDesc = clVipLevelDesc;
    this.lpiDeposit = lpiDeposit;
    this.lpiTurnover = lpiTurnover;
    this.nsvMenu = nsvMenu;
    this.ovlbNextVipLevel = ovlbNextVipLevel;
    this.ovlbNowVipLevel = ovlbNowVipLevel;
    this.rvMenu = rvMenu;
    this.rvVipGifts = rvVipGifts;
    this.vBgDecoration = vBgDecoration;
    this.vMenuTitleDecoration = vMenuTitleDecoration;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching would make inflate return the parent
    // instead of the layout root that bind needs. A non-null parent still supplies layout params,
    // and the root is added below when requested.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id. If findChildViewById returns null, the break skips
    // the return and id still holds that id for the exception. With several views absent, only the
    // first in this order is named.
    missingId: {
      id = R.id.aciv_avatar;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of the wrong class with this id therefore throws ClassCastException here instead of
      // reaching the missing-id path.
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_vip_level_desc_bottom_triangle;
      AppCompatImageView acivVipLevelDescBottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (acivVipLevelDescBottomTriangle == null) {
        break missingId;
      }

      id = R.id.actv_deposit_progress;
      AppCompatTextView actvDepositProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositProgress == null) {
        break missingId;
      }

      id = R.id.actv_log_out;
      AppCompatTextView actvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (actvLogOut == null) {
        break missingId;
      }

      id = R.id.actv_membership_desc;
      AppCompatTextView actvMembershipDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvMembershipDesc == null) {
        break missingId;
      }

      id = R.id.actv_menu_title;
      AppCompatTextView actvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMenuTitle == null) {
        break missingId;
      }

      id = R.id.actv_turnover_progress;
      AppCompatTextView actvTurnoverProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverProgress == null) {
        break missingId;
      }

      id = R.id.actv_user_name;
      AppCompatTextView actvUserName = ViewBindings.findChildViewById(rootView, id);
      if (actvUserName == null) {
        break missingId;
      }

      id = R.id.actv_vip_deposit_desc;
      AppCompatTextView actvVipDepositDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvVipDepositDesc == null) {
        break missingId;
      }

      id = R.id.actv_vip_deposit_value;
      AppCompatTextView actvVipDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (actvVipDepositValue == null) {
        break missingId;
      }

      id = R.id.actv_vip_turnover_desc;
      AppCompatTextView actvVipTurnoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvVipTurnoverDesc == null) {
        break missingId;
      }

      id = R.id.actv_vip_turnover_value;
      AppCompatTextView actvVipTurnoverValue = ViewBindings.findChildViewById(rootView, id);
      if (actvVipTurnoverValue == null) {
        break missingId;
      }

      id = R.id.barrier_user_basic_info_bottom;
      Barrier barrierUserBasicInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierUserBasicInfoBottom == null) {
        break missingId;
      }

      id = R.id.cl_vip_level_desc;
      ConstraintLayout clVipLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (clVipLevelDesc == null) {
        break missingId;
      }

      id = R.id.lpi_deposit;
      LinearProgressIndicator lpiDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lpiDeposit == null) {
        break missingId;
      }

      id = R.id.lpi_turnover;
      LinearProgressIndicator lpiTurnover = ViewBindings.findChildViewById(rootView, id);
      if (lpiTurnover == null) {
        break missingId;
      }

      id = R.id.nsv_menu;
      NestedScrollView nsvMenu = ViewBindings.findChildViewById(rootView, id);
      if (nsvMenu == null) {
        break missingId;
      }

      id = R.id.ovlb_next_vip_level;
      OutlinedVipLevelBox ovlbNextVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ovlbNextVipLevel == null) {
        break missingId;
      }

      id = R.id.ovlb_now_vip_level;
      OutlinedVipLevelBox ovlbNowVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ovlbNowVipLevel == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_vip_gifts;
      RecyclerView rvVipGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvVipGifts == null) {
        break missingId;
      }

      id = R.id.v_bg_decoration;
      View vBgDecoration = ViewBindings.findChildViewById(rootView, id);
      if (vBgDecoration == null) {
        break missingId;
      }

      id = R.id.v_menu_title_decoration;
      View vMenuTitleDecoration = ViewBindings.findChildViewById(rootView, id);
      if (vMenuTitleDecoration == null) {
        break missingId;
      }

      id = R.id.wallet;
      Wallet wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Ten of them are
      // AppCompatTextView, so swapping two would still compile but bind the wrong text views to
      // the fields.
      return new FragmentAccountBinding((ConstraintLayout) rootView, acivAvatar,
          acivVipLevelDescBottomTriangle, actvDepositProgress, actvLogOut, actvMembershipDesc,
          actvMenuTitle, actvTurnoverProgress, actvUserName, actvVipDepositDesc,
          actvVipDepositValue, actvVipTurnoverDesc, actvVipTurnoverValue,
          barrierUserBasicInfoBottom, clVipLevelDesc, lpiDeposit, lpiTurnover, nsvMenu,
          ovlbNextVipLevel, ovlbNowVipLevel, rvMenu, rvVipGifts, vBgDecoration, vMenuTitleDecoration,
          wallet);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message. This throws NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

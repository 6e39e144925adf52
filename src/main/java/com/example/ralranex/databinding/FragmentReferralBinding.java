/*
 * Gives typed access to the views of the referral screen layout, so callers can reach each view
 * without looking it up again. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up the required child ids one after another. It either builds the binding from all the
 * views it found or throws a NullPointerException that names the first id it could not find. The
 * root must be a ConstraintLayout because bind casts it, and the final fields are set once, so a
 * binding stays tied to the views of a single inflation.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.OutlinedValueInfo;
import com.example.ralranex.component.Toolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * One instance holds a reference to each required view of one inflated referral layout; instances
 * come only from bind, because the constructor is private.
 */
public final class FragmentReferralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as ConstraintLayout
   * instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and never null once bind returns, so callers can use them
   * without null checks for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView acivQrcode;

  @NonNull
  public final AppCompatImageView acivReferralCodeCopy;

  @NonNull
  public final AppCompatImageView acivReferralLinkCopy;

  @NonNull
  public final AppCompatImageView acivRulesImage;

  @NonNull
  public final AppCompatTextView actvDownload;

  @NonNull
  public final AppCompatTextView actvMyCommission;

  @NonNull
  public final AppCompatTextView actvMyTeamTitle;

  @NonNull
  public final AppCompatTextView actvNotQualifiedTitle;

  @NonNull
  public final AppCompatTextView actvPromotionTools;

  @NonNull
  public final AppCompatTextView actvQrcodeTitle;

  @NonNull
  public final AppCompatTextView actvReferralBonus;

  @NonNull
  public final AppCompatTextView actvReferralCode;

  @NonNull
  public final AppCompatTextView actvReferralLink;

  @NonNull
  public final AppCompatTextView actvRulesDescription;

  @NonNull
  public final AppCompatTextView actvRulesDescriptionTitle;

  @NonNull
  public final AppCompatTextView actvShare;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind requires it like any
   * visible view, so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierReferralBonusBottom;

  @NonNull
  public final Barrier barrierTopInfoBottom;

  @NonNull
  public final ConstraintLayout clReferralInfo;

  @NonNull
  public final ConstraintLayout clReferralQrcode;

  @NonNull
  public final MaterialCardView mcvMyTeamInfo;

  @NonNull
  public final MaterialCardView mcvQualificationInfo;

  /**
   * bind assigns the generic lookup result to this OutlinedValueInfo type, so if the layout puts a
   * different view class under this id, the assignment fails with a ClassCastException instead of
   * a missing-view error.
   */
  @NonNull
  public final OutlinedValueInfo oviEmailVerificationStatus;

  @NonNull
  public final OutlinedValueInfo oviKycLevelStatus;

  @NonNull
  public final OutlinedValueInfo oviNewDirectMembersAddedToday;

  @NonNull
  public final OutlinedValueInfo oviNumberOfDirectMembers;

  @NonNull
  public final OutlinedValueInfo oviNumberOfTeamMembers;

  @NonNull
  public final OutlinedValueInfo oviPhoneVerificationStatus;

  @NonNull
  public final OutlinedValueInfo oviTodayTeamAdded;

  @NonNull
  public final OutlinedValueInfo oviTotalDepositAmount;

  @NonNull
  public final OutlinedValueInfo oviTotalTurnoverAmount;

  /**
   * The table is bound as one view; the rows and cells inside it get no fields of their own here.
   */
  @NonNull
  public final TableLayout tlSomeReferralInfo;

  /**
   * Toolbar here is the project's own component class, as the import shows, not the platform or
   * androidx Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, and bind passes a view here only after its null check has
   * passed.
   */
  private FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivQrcode, @NonNull AppCompatImageView acivReferralCodeCopy,
      @NonNull AppCompatImageView acivReferralLinkCopy,
      @NonNull AppCompatImageView acivRulesImage, @NonNull AppCompatTextView actvDownload,
      @NonNull AppCompatTextView actvMyCommission, @NonNull AppCompatTextView actvMyTeamTitle,
      @NonNull AppCompatTextView actvNotQualifiedTitle,
      @NonNull AppCompatTextView actvPromotionTools, @NonNull AppCompatTextView actvQrcodeTitle,
      @NonNull AppCompatTextView actvReferralBonus, @NonNull AppCompatTextView actvReferralCode,
      @NonNull AppCompatTextView actvReferralLink, @NonNull AppCompatTextView actvRulesDescription,
      @NonNull AppCompatTextView actvRulesDescriptionTitle, @NonNull AppCompatTextView actvShare,
      @NonNull Barrier barrierReferralBonusBottom, @NonNull Barrier barrierTopInfoBottom,
      @NonNull ConstraintLayout clReferralInfo, @NonNull ConstraintLayout clReferralQrcode,
      @NonNull MaterialCardView mcvMyTeamInfo, @NonNull MaterialCardView mcvQualificationInfo,
      @NonNull OutlinedValueInfo oviEmailVerificationStatus,
      @NonNull OutlinedValueInfo oviKycLevelStatus,
      @NonNull OutlinedValueInfo oviNewDirectMembersAddedToday,
      @NonNull OutlinedValueInfo oviNumberOfDirectMembers,
      @NonNull OutlinedValueInfo oviNumberOfTeamMembers,
      @NonNull OutlinedValueInfo oviPhoneVerificationStatus,
      @NonNull OutlinedValueInfo oviTodayTeamAdded,
      @NonNull OutlinedValueInfo oviTotalDepositAmount,
      @NonNull OutlinedValueInfo oviTotalTurnoverAmount, @NonNull TableLayout tlSomeReferralInfo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acivQrcode = acivQrcode;
    this.acivReferralCodeCopy = acivReferralCodeCopy;
    this.acivReferralLinkCopy = acivReferralLinkCopy;
    this.acivRulesImage = acivRulesImage;
    this.actvDownload = actvDownload;
    this.actvMyCommission = actvMyCommission;
    this.actvMyTeamTitle = actvMyTeamTitle;
    this.actvNotQualifiedTitle = actvNotQualifiedTitle;
    this.actvPromotionTools = actvPromotionTools;
    this.actvQrcodeTitle = actvQrcodeTitle;
    this.actvReferralBonus = actvReferralBonus;
    this.actvReferralCode = actvReferralCode;
    this.actvReferralLink = actvReferralLink;
    this.actvRulesDescription = actvRulesDescription;
    this.actvRulesDescriptionTitle = actvRulesDescriptionTitle;
    this.actvShare = actvShare;
    this.barrierReferralBonusBottom = barrierReferralBonusBottom;
    this.barrierTopInfoBottom = barrierTopInfoBottom;
    this.clReferralInfo = clReferralInfo;
    this.clReferralQrcode = clReferralQrcode;
    this.mcvMyTeamInfo = mcvMyTeamInfo;
    this.mcvQualificationInfo = mcvQualificationInfo;
    this.oviEmailVerificationStatus = oviEmailVerificationStatus;
    this.oviKycLevelStatus = oviKycLevelStatus;
    this.oviNewDirectMembersAddedToday = oviNewDirectMembersAddedToday;
    this.oviNumberOfDirectMembers = oviNumberOfDirectMembers;
    this.oviNumberOfTeamMembers = oviNumberOfTeamMembers;
    this.oviPhoneVerificationStatus = oviPhoneVerificationStatus;
    this.oviTodayTeamAdded = oviTodayTeamAdded;
    this.oviTotalDepositAmount = oviTotalDepositAmount;
    this.oviTotalTurnoverAmount = oviTotalTurnoverAmount;
    this.tlSomeReferralInfo = tlSomeReferralInfo;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root's
   * layout attributes, so a caller that adds this root somewhere itself may have to supply them.
   */
  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two purposes: it lets the inflater build LayoutParams for the root, and, when
   * attachToParent is true, it is the container the root is added to.
   */
  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root itself and not the
    // parent; bind needs the root to cast it and search under it.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    // When attachToParent is true, parent must not be null despite @Nullable, because addView
    // would then throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attachment are already done here, so if bind throws, the view stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the cast at the constructor call throws a
   * ClassCastException after all lookups succeed; the ids are searched beneath rootView, so views
   * nested in inner containers are found as well.
   */
  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if aciv_referral_code_copy is absent, id keeps
    // R.id.aciv_referral_code_copy, none of the later lookups run, and the error after the block
    // names that id.
    missingId: {
      // id is reassigned before each lookup, so at any break it refers to the lookup that just
      // failed.
      id = R.id.aciv_qrcode;
      AppCompatImageView acivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (acivQrcode == null) {
        break missingId;
      }

      id = R.id.aciv_referral_code_copy;
      AppCompatImageView acivReferralCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (acivReferralCodeCopy == null) {
        break missingId;
      }

      id = R.id.aciv_referral_link_copy;
      AppCompatImageView acivReferralLinkCopy = ViewBindings.findChildViewById(rootView, id);
      if (acivReferralLinkCopy == null) {
        break missingId;
      }

      id = R.id.aciv_rules_image;
      AppCompatImageView acivRulesImage = ViewBindings.findChildViewById(rootView, id);
      if (acivRulesImage == null) {
        break missingId;
      }

      id = R.id.actv_download;
      AppCompatTextView actvDownload = ViewBindings.findChildViewById(rootView, id);
      if (actvDownload == null) {
        break missingId;
      }

      id = R.id.actv_my_commission;
      AppCompatTextView actvMyCommission = ViewBindings.findChildViewById(rootView, id);
      if (actvMyCommission == null) {
        break missingId;
      }

      id = R.id.actv_my_team_title;
      AppCompatTextView actvMyTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvMyTeamTitle == null) {
        break missingId;
      }

      id = R.id.actv_not_qualified_title;
      AppCompatTextView actvNotQualifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvNotQualifiedTitle == null) {
        break missingId;
      }

      id = R.id.actv_promotion_tools;
      AppCompatTextView actvPromotionTools = ViewBindings.findChildViewById(rootView, id);
      if (actvPromotionTools == null) {
        break missingId;
      }

      id = R.id.actv_qrcode_title;
      AppCompatTextView actvQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvQrcodeTitle == null) {
        break missingId;
      }

      id = R.id.actv_referral_bonus;
      AppCompatTextView actvReferralBonus = ViewBindings.findChildViewById(rootView, id);
      if (actvReferralBonus == null) {
        break missingId;
      }

      id = R.id.actv_referral_code;
      AppCompatTextView actvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (actvReferralCode == null) {
        break missingId;
      }

      id = R.id.actv_referral_link;
      AppCompatTextView actvReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (actvReferralLink == null) {
        break missingId;
      }

      id = R.id.actv_rules_description;
      AppCompatTextView actvRulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (actvRulesDescription == null) {
        break missingId;
      }

      id = R.id.actv_rules_description_title;
      AppCompatTextView actvRulesDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvRulesDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.actv_share;
      AppCompatTextView actvShare = ViewBindings.findChildViewById(rootView, id);
      if (actvShare == null) {
        break missingId;
      }

      // Non-drawing helpers get the same required check as visible views.
      id = R.id.barrier_referral_bonus_bottom;
      Barrier barrierReferralBonusBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierReferralBonusBottom == null) {
        break missingId;
      }

      id = R.id.barrier_top_info_bottom;
      Barrier barrierTopInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopInfoBottom == null) {
        break missingId;
      }

      // Inner containers are bound as views themselves; their children that carry ids are also
      // looked up separately below against the same root.
      id = R.id.cl_referral_info;
      ConstraintLayout clReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReferralInfo == null) {
        break missingId;
      }

      id = R.id.cl_referral_qrcode;
      ConstraintLayout clReferralQrcode = ViewBindings.findChildViewById(rootView, id);
      if (clReferralQrcode == null) {
        break missingId;
      }

      id = R.id.mcv_my_team_info;
      MaterialCardView mcvMyTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyTeamInfo == null) {
        break missingId;
      }

      id = R.id.mcv_qualification_info;
      MaterialCardView mcvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.ovi_email_verification_status;
      OutlinedValueInfo oviEmailVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (oviEmailVerificationStatus == null) {
        break missingId;
      }

      id = R.id.ovi_kyc_level_status;
      OutlinedValueInfo oviKycLevelStatus = ViewBindings.findChildViewById(rootView, id);
      if (oviKycLevelStatus == null) {
        break missingId;
      }

      id = R.id.ovi_new_direct_members_added_today;
      OutlinedValueInfo oviNewDirectMembersAddedToday = ViewBindings.findChildViewById(rootView, id);
      if (oviNewDirectMembersAddedToday == null) {
        break missingId;
      }

      id = R.id.ovi_number_of_direct_members;
      OutlinedValueInfo oviNumberOfDirectMembers = ViewBindings.findChildViewById(rootView, id);
      if (oviNumberOfDirectMembers == null) {
        break missingId;
      }

      id = R.id.ovi_number_of_team_members;
      OutlinedValueInfo oviNumberOfTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (oviNumberOfTeamMembers == null) {
        break missingId;
      }

      id = R.id.ovi_phone_verification_status;
      OutlinedValueInfo oviPhoneVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (oviPhoneVerificationStatus == null) {
        break missingId;
      }

      id = R.id.ovi_today_team_added;
      OutlinedValueInfo oviTodayTeamAdded = ViewBindings.findChildViewById(rootView, id);
      if (oviTodayTeamAdded == null) {
        break missingId;
      }

      id = R.id.ovi_total_deposit_amount;
      OutlinedValueInfo oviTotalDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (oviTotalDepositAmount == null) {
        break missingId;
      }

      id = R.id.ovi_total_turnover_amount;
      OutlinedValueInfo oviTotalTurnoverAmount = ViewBindings.findChildViewById(rootView, id);
      if (oviTotalTurnoverAmount == null) {
        break missingId;
      }

      id = R.id.tl_some_referral_info;
      TableLayout tlSomeReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlSomeReferralInfo == null) {
        break missingId;
      }

      // Last check: reaching the return below means every lookup in this block found its view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; because many share a type,
      // swapping two of the same type would compile and silently bind the wrong views.
      return new FragmentReferralBinding((ConstraintLayout) rootView, acivQrcode,
          acivReferralCodeCopy, acivReferralLinkCopy, acivRulesImage, actvDownload,
          actvMyCommission, actvMyTeamTitle, actvNotQualifiedTitle, actvPromotionTools,
          actvQrcodeTitle, actvReferralBonus, actvReferralCode, actvReferralLink,
          actvRulesDescription, actvRulesDescriptionTitle, actvShare, barrierReferralBonusBottom,
          barrierTopInfoBottom, clReferralInfo, clReferralQrcode, mcvMyTeamInfo,
          mcvQualificationInfo, oviEmailVerificationStatus, oviKycLevelStatus,
          oviNewDirectMembersAddedToday, oviNumberOfDirectMembers, oviNumberOfTeamMembers,
          oviPhoneVerificationStatus, oviTodayTeamAdded, oviTotalDepositAmount,
          oviTotalTurnoverAmount, tlSomeReferralInfo, toolbar);
    }
    // Turns the numeric id into its full resource name in the form package:id/name, such as
    // com.example.ralranex:id/toolbar, so the message points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull contract, so a layout
    // without a required id fails at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

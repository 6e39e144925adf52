/*
 * Gives typed access to the twenty-four named views of the VIP screen layout. These range from
 * image and text views through two progress indicators, three cards and two containers to a
 * RecyclerView, the Toolbar and two VipLevelInfo views. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind finds every child by ID in a fixed order and either
 * constructs the binding with all of them or throws, naming the first absent ID. All references
 * are final, so a rebuilt view tree needs a new bind call rather than an update of this object.
 */
package com.example.ralranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;
import com.example.ralranex.component.VipLevelInfo;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentVipBinding implements ViewBinding {
  /**
   * The inflated root, typed ConstraintLayout because bind casts it to that class. It is returned
   * by getRoot, while its children are exposed as the public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivToNextLevelArrow;

  @NonNull
  public final AppCompatImageView acivTopPic;

  @NonNull
  public final AppCompatTextView actvDepositProgressPercentage;

  /**
   * The deposit and turnover rows use matching pairs of the same types: two percentage text views,
   * two required-amount text views and two LinearProgressIndicator fields. Picking the wrong one
   * of a pair compiles, so only the names tell them apart.
   */
  @NonNull
  public final AppCompatTextView actvDepositToNextLevelRequired;

  @NonNull
  public final AppCompatTextView actvNextVipLevel;

  @NonNull
  public final AppCompatTextView actvToNextLevel;

  @NonNull
  public final AppCompatTextView actvToNextVipLevelTitle;

  @NonNull
  public final AppCompatTextView actvTurnoverProgressPercentage;

  @NonNull
  public final AppCompatTextView actvTurnoverToNextLevelRequired;

  @NonNull
  public final AppCompatTextView actvVipDetails;

  @NonNull
  public final AppCompatTextView actvVipExclusiveTitle;

  @NonNull
  public final AppCompatTextView actvVipPromotionTitle;

  /**
   * Barrier is a ConstraintLayout helper and a View subclass, so it is found by ID and stored
   * exactly like the visible children.
   */
  @NonNull
  public final Barrier barrierNextVipLevelBottom;

  /**
   * This is the framework android.widget.GridLayout, as the import shows, not an androidx variant,
   * so code filling it must use that class's API.
   */
  @NonNull
  public final GridLayout glVipExclusiveContainer;

  @NonNull
  public final LinearLayoutCompat llcVipPromotionsContainer;

  @NonNull
  public final LinearProgressIndicator lpiDeposit;

  @NonNull
  public final LinearProgressIndicator lpiTurnover;

  @NonNull
  public final MaterialCardView mcvToNextVipLevelInfo;

  @NonNull
  public final MaterialCardView mcvVipExclusiveContainer;

  @NonNull
  public final MaterialCardView mcvVipPromotionsContainer;

  @NonNull
  public final RecyclerView rvVipLevels;

  @NonNull
  public final Toolbar toolbar;

  /**
   * vliCurrent and vliNext share the VipLevelInfo type and differ only by the IDs vli_current and
   * vli_next used to find them.
   */
  @NonNull
  public final VipLevelInfo vliCurrent;

  @NonNull
  public final VipLevelInfo vliNext;

  /**
   * Private, so bind is its only caller. The twenty-five arguments are positional, and ten
   * consecutive parameters are AppCompatTextView, so reordering either this list or the call in
   * bind silently misassigns views.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivToNextLevelArrow, @NonNull AppCompatImageView acivTopPic,
      @NonNull AppCompatTextView actvDepositProgressPercentage,
      @NonNull AppCompatTextView actvDepositToNextLevelRequired,
      @NonNull AppCompatTextView actvNextVipLevel, @NonNull AppCompatTextView actvToNextLevel,
      @NonNull AppCompatTextView actvToNextVipLevelTitle,
      @NonNull AppCompatTextView actvTurnoverProgressPercentage,
      @NonNull AppCompatTextView actvTurnoverToNextLevelRequired,
      @NonNull AppCompatTextView actvVipDetails, @NonNull AppCompatTextView actvVipExclusiveTitle,
      @NonNull AppCompatTextView actvVipPromotionTitle,
      @NonNull Barrier barrierNextVipLevelBottom, @NonNull GridLayout glVipExclusiveContainer,
      @NonNull LinearLayoutCompat llcVipPromotionsContainer,
      @NonNull LinearProgressIndicator lpiDeposit, @NonNull LinearProgressIndicator lpiTurnover,
      @NonNull MaterialCardView mcvToNextVipLevelInfo,
      @NonNull MaterialCardView mcvVipExclusiveContainer,
      @NonNull MaterialCardView mcvVipPromotionsContainer, @NonNull RecyclerView rvVipLevels,
      @NonNull Toolbar toolbar, @NonNull VipLevelInfo vliCurrent, @NonNull VipLevelInfo vliNext) {
    // The constructor only assigns and does no null checks, because bind has already thrown for
    // any missing view before calling it.
    this.rootView = rootView;
    this.acivToNextLevelArrow = acivToNextLevelArrow;
    this.acivTopPic = acivTopPic;
    this.actvDepositProgressPercentage = actvDepositProgressPercentage;
    this.actvDepositToNextLevelRequired = actvDepositToNextLevelRequired;
    this.actvNextVipLevel = actvNextVipLevel;
    this.actvToNextLevel = actvToNextLevel;
    this.actvToNextVipLevelTitle = actvToNextVipLevelTitle;
    this.actvTurnoverProgressPercentage = actvTurnoverProgressPercentage;
    this.actvTurnoverToNextLevelRequired = actvTurnoverToNextLevelRequired;
    this.actvVipDetails = actvVipDetails;
    this.actvVipExclusiveTitle = actvVipExclusiveTitle;
    this.actvVipPromotionTitle = actvVipPromotionTitle;
    this.barrierNextVipLevelBottom = barrierNextVipLevelBottom;
    this.glVipExclusiveContainer = glVipExclusiveContainer;
    this.llcVipPromotionsContainer = llcVipPromotionsContainer;
    this.lpiDeposit = lpiDeposit;
    this.lpiTurnover = lpiTurnover;
    this.mcvToNextVipLevelInfo = mcvToNextVipLevelInfo;
    this.mcvVipExclusiveContainer = mcvVipExclusiveContainer;
    this.mcvVipPromotionsContainer = mcvVipPromotionsContainer;
    this.rvVipLevels = rvVipLevels;
    this.toolbar = toolbar;
    this.vliCurrent = vliCurrent;
    this.vliNext = vliNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be turned into LayoutParams. They
    // apply only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      // Because the parent was passed to inflate, the root already carries LayoutParams generated
      // by that parent, so adding it keeps the XML layout_ settings. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order follows the ID names alphabetically, from aciv_to_next_level_arrow to
      // vli_next. When several views are absent, only the first in this order is reported: missing
      // lpi_deposit and toolbar gives an error naming lpi_deposit.
      id = R.id.aciv_to_next_level_arrow;
      AppCompatImageView acivToNextLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (acivToNextLevelArrow == null) {
        break missingId;
      }

      id = R.id.aciv_top_pic;
      AppCompatImageView acivTopPic = ViewBindings.findChildViewById(rootView, id);
      if (acivTopPic == null) {
        break missingId;
      }

      id = R.id.actv_deposit_progress_percentage;
      // The generic return of findChildViewById is cast at this assignment. A view with this ID
      // that is not an AppCompatTextView throws ClassCastException here.
      AppCompatTextView actvDepositProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositProgressPercentage == null) {
        break missingId;
      }

      id = R.id.actv_deposit_to_next_level_required;
      AppCompatTextView actvDepositToNextLevelRequired = ViewBindings.findChildViewById(rootView, id);
      if (actvDepositToNextLevelRequired == null) {
        break missingId;
      }

      id = R.id.actv_next_vip_level;
      AppCompatTextView actvNextVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvNextVipLevel == null) {
        break missingId;
      }

      id = R.id.actv_to_next_level;
      AppCompatTextView actvToNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvToNextLevel == null) {
        break missingId;
      }

      id = R.id.actv_to_next_vip_level_title;
      AppCompatTextView actvToNextVipLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvToNextVipLevelTitle == null) {
        break missingId;
      }

      id = R.id.actv_turnover_progress_percentage;
      AppCompatTextView actvTurnoverProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverProgressPercentage == null) {
        break missingId;
      }

      id = R.id.actv_turnover_to_next_level_required;
      AppCompatTextView actvTurnoverToNextLevelRequired = ViewBindings.findChildViewById(rootView, id);
      if (actvTurnoverToNextLevelRequired == null) {
        break missingId;
      }

      id = R.id.actv_vip_details;
      AppCompatTextView actvVipDetails = ViewBindings.findChildViewById(rootView, id);
      if (actvVipDetails == null) {
        break missingId;
      }

      id = R.id.actv_vip_exclusive_title;
      AppCompatTextView actvVipExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvVipExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.actv_vip_promotion_title;
      AppCompatTextView actvVipPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvVipPromotionTitle == null) {
        break missingId;
      }

      id = R.id.barrier_next_vip_level_bottom;
      Barrier barrierNextVipLevelBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierNextVipLevelBottom == null) {
        break missingId;
      }

      id = R.id.gl_vip_exclusive_container;
      // GridLayout here must match the framework class exactly. A layout that uses another
      // GridLayout class under this ID fails the cast at this line.
      GridLayout glVipExclusiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (glVipExclusiveContainer == null) {
        break missingId;
      }

      id = R.id.llc_vip_promotions_container;
      LinearLayoutCompat llcVipPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcVipPromotionsContainer == null) {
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

      id = R.id.mcv_to_next_vip_level_info;
      MaterialCardView mcvToNextVipLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvToNextVipLevelInfo == null) {
        break missingId;
      }

      id = R.id.mcv_vip_exclusive_container;
      MaterialCardView mcvVipExclusiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvVipExclusiveContainer == null) {
        break missingId;
      }

      id = R.id.mcv_vip_promotions_container;
      MaterialCardView mcvVipPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvVipPromotionsContainer == null) {
        break missingId;
      }

      id = R.id.rv_vip_levels;
      // bind sets no adapter or layout manager on this RecyclerView; whatever fills it must do so
      // after bind returns.
      RecyclerView rvVipLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvVipLevels == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search is limited to rootView's descendants, so only this tree's toolbar is found even
      // though other layouts use the same ID name.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vli_current;
      VipLevelInfo vliCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vliCurrent == null) {
        break missingId;
      }

      id = R.id.vli_next;
      // This is the last of the twenty-four lookups; passing it means every required view was
      // found.
      VipLevelInfo vliNext = ViewBindings.findChildViewById(rootView, id);
      if (vliNext == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new FragmentVipBinding((ConstraintLayout) rootView, acivToNextLevelArrow, acivTopPic,
          actvDepositProgressPercentage, actvDepositToNextLevelRequired, actvNextVipLevel,
          actvToNextLevel, actvToNextVipLevelTitle, actvTurnoverProgressPercentage,
          actvTurnoverToNextLevelRequired, actvVipDetails, actvVipExclusiveTitle,
          actvVipPromotionTitle, barrierNextVipLevelBottom, glVipExclusiveContainer,
          llcVipPromotionsContainer, lpiDeposit, lpiTurnover, mcvToNextVipLevelInfo,
          mcvVipExclusiveContainer, mcvVipPromotionsContainer, rvVipLevels, toolbar, vliCurrent,
          vliNext);
    }
    // Example: if vli_next is the only absent view, id is R.id.vli_next and the message ends in
    // ":id/vli_next". The twenty-three views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

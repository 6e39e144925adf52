/*
 * Binds the home layout to typed fields so callers reach its views without doing their own
 * lookups. Both inflate methods end in bind, and a caller holding an already inflated root can
 * call bind directly. bind looks up each required child by ID in a fixed order and throws on the
 * first one absent. The floating image and login board children are wrapped in nested binding
 * objects rather than kept as plain views, and all fields are set once in the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.ralranex.R;
import com.example.ralranex.component.Toolbar;
import com.example.ralranex.component.Wallet;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAnnounceIcon;

  @NonNull
  public final AppCompatTextView actvAnnounceMessage;

  @NonNull
  public final Barrier barrierUserInfo;

  @NonNull
  public final ConstraintLayout clAnnounceMarquee;

  /**
   * A nested binding over the child with ID cl_floating_img, so the views inside that child are
   * reached through this object.
   */
  @NonNull
  public final LayoutFloatingImgBinding clFloatingImg;

  /**
   * Also a nested binding, built over the child found under mcv_login_board.
   */
  @NonNull
  public final LayoutLoginBoardBinding mcvLoginBoard;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final RecyclerView rvGameType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2Banner;

  @NonNull
  public final Wallet wallet;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAnnounceIcon, @NonNull AppCompatTextView actvAnnounceMessage,
      @NonNull Barrier barrierUserInfo, @NonNull ConstraintLayout clAnnounceMarquee,
      @NonNull LayoutFloatingImgBinding clFloatingImg, @NonNull LayoutLoginBoardBinding mcvLoginBoard,
      @NonNull RecyclerView rvGameList, @NonNull RecyclerView rvGameType, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vp2Banner, @NonNull Wallet wallet) {
    this.rootView = rootView;
    this.acivAnnounceIcon = acivAnnounceIcon;
    this.actvAnnounceMessage = actvAnnounceMessage;
    this.barrierUserInfo = barrierUserInfo;
    this.clAnnounceMarquee = clAnnounceMarquee;
    this.clFloatingImg = clFloatingImg;
    this.mcvLoginBoard = mcvLoginBoard;
    this.rvGameList = rvGameList;
    this.rvGameType = rvGameType;
    this.toolbar = toolbar;
    this.vp2Banner = vp2Banner;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for it, and
    // false keeps the root detached. addView below attaches it only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a null result breaks out of the labelled block
    // it still holds the ID that failed, and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.aciv_announce_icon;
      AppCompatImageView acivAnnounceIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivAnnounceIcon == null) {
        break missingId;
      }

      id = R.id.actv_announce_message;
      AppCompatTextView actvAnnounceMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvAnnounceMessage == null) {
        break missingId;
      }

      id = R.id.barrier_user_info;
      Barrier barrierUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_announce_marquee;
      ConstraintLayout clAnnounceMarquee = ViewBindings.findChildViewById(rootView, id);
      if (clAnnounceMarquee == null) {
        break missingId;
      }

      id = R.id.cl_floating_img;
      View clFloatingImg = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingImg == null) {
        break missingId;
      }
      // Built right after the null check, so the nested binding only ever wraps a child that was
      // found.
      LayoutFloatingImgBinding binding_clFloatingImg = LayoutFloatingImgBinding.bind(clFloatingImg);

      id = R.id.mcv_login_board;
      View mcvLoginBoard = ViewBindings.findChildViewById(rootView, id);
      if (mcvLoginBoard == null) {
        break missingId;
      }
      LayoutLoginBoardBinding binding_mcvLoginBoard = LayoutLoginBoardBinding.bind(mcvLoginBoard);

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.rv_game_type;
      RecyclerView rvGameType = ViewBindings.findChildViewById(rootView, id);
      if (rvGameType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2_banner;
      ViewPager2 vp2Banner = ViewBindings.findChildViewById(rootView, id);
      if (vp2Banner == null) {
        break missingId;
      }

      id = R.id.wallet;
      Wallet wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast of the root is the last step that
      // can fail.
      return new FragmentHomeBinding((ConstraintLayout) rootView, acivAnnounceIcon,
          actvAnnounceMessage, barrierUserInfo, clAnnounceMarquee, binding_clFloatingImg,
          binding_mcvLoginBoard, rvGameList, rvGameType, toolbar, vp2Banner, wallet);
    }
    // getResourceName turns the numeric ID into its full name, so the message points at the layout
    // entry. For example, it gives com.example.ralranex:id/wallet when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

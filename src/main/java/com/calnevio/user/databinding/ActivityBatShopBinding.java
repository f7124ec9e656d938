/*
 * Turns the activity_bat_shop layout into a typed holder for its root ConstraintLayout and
 * twenty-five child views. Both inflate overloads create the view tree from
 * R.layout.activity_bat_shop and pass it to bind. bind can also be called directly on a tree that
 * already exists. bind resolves every child by resource ID and throws a NullPointerException
 * naming the first one it cannot find, so a returned instance has every field filled. The instance
 * keeps no state beyond these final view references, and callers read the public fields or getRoot
 * once construction is done.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.user.view.ShopIconTextView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Holds only final references. The private constructor means instances come from bind, reached
 * directly or through inflate, so no field can be set after construction.
 */
public final class ActivityBatShopBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind fills it by casting the root View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child whose ID is bubbleTitile, so the field name and the layout ID are
   * spelled differently; renaming the ID in the layout must be matched in bind.
   */
  @NonNull
  public final TextView bubbleTitle;

  @NonNull
  public final ShopIconTextView buyGradeCard;

  @NonNull
  public final ConstraintLayout cardCoupon;

  @NonNull
  public final TextView couponExpanded;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ShopIconTextView icGroupCap;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView inteTitle;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * This class only locates the RecyclerView; setting its adapter and layout manager is left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final ShopIconTextView siBubble;

  @NonNull
  public final ShopIconTextView siGroupId;

  @NonNull
  public final ShopIconTextView siId;

  @NonNull
  public final ShopIconTextView siIdEx;

  @NonNull
  public final ShopIconTextView siIdService;

  @NonNull
  public final ShopIconTextView siInteDraw;

  @NonNull
  public final ShopIconTextView siMergeVipCoupon;

  @NonNull
  public final ShopIconTextView siMyBalanceCoin;

  @NonNull
  public final ShopIconTextView siMyInt;

  @NonNull
  public final ShopIconTextView siScoreCombo;

  @NonNull
  public final ShopIconTextView siScoreLoot;

  @NonNull
  public final ShopIconTextView siVip;

  @NonNull
  public final ShopIconTextView siVipCoupon;

  /**
   * Looked up like every other child. findChildViewById returns a generic type that is cast on
   * assignment, so the layout element must be this exact class or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView vipTitle;

  /**
   * Arguments arrive in the same order bind looks them up, and bind passes them only after
   * checking that each one is non-null.
   */
  private ActivityBatShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bubbleTitle,
      @NonNull ShopIconTextView buyGradeCard, @NonNull ConstraintLayout cardCoupon,
      @NonNull TextView couponExpanded, @NonNull TextView couponTitle,
      @NonNull ShopIconTextView icGroupCap, @NonNull TextView idTitle, @NonNull TextView inteTitle,
      @NonNull AppCompatImageView ivMore, @NonNull RecyclerView rvCoupon,
      @NonNull ShopIconTextView siBubble, @NonNull ShopIconTextView siGroupId,
      @NonNull ShopIconTextView siId, @NonNull ShopIconTextView siIdEx,
      @NonNull ShopIconTextView siIdService, @NonNull ShopIconTextView siInteDraw,
      @NonNull ShopIconTextView siMergeVipCoupon, @NonNull ShopIconTextView siMyBalanceCoin,
      @NonNull ShopIconTextView siMyInt, @NonNull ShopIconTextView siScoreCombo,
      @NonNull ShopIconTextView siScoreLoot, @NonNull ShopIconTextView siVip,
      @NonNull ShopIconTextView siVipCoupon, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.bubbleTitle = bubbleTitle;
    this.buyGradeCard = buyGradeCard;
    this.cardCoupon = cardCoupon;
    this.couponExpanded = couponExpanded;
    this.couponTitle = couponTitle;
    this.icGroupCap = icGroupCap;
    this.idTitle = idTitle;
    this.inteTitle = inteTitle;
    this.ivMore = ivMore;
    this.rvCoupon = rvCoupon;
    this.siBubble = siBubble;
    this.siGroupId = siGroupId;
    this.siId = siId;
    this.siIdEx = siIdEx;
    this.siIdService = siIdService;
    this.siInteDraw = siInteDraw;
    this.siMergeVipCoupon = siMergeVipCoupon;
    this.siMyBalanceCoin = siMyBalanceCoin;
    this.siMyInt = siMyInt;
    this.siScoreCombo = siScoreCombo;
    this.siScoreLoot = siScoreLoot;
    this.siVip = siVip;
    this.siVipCoupon = siVipCoupon;
    this.titleBar = titleBar;
    this.vipTitle = vipTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind; as the ViewBinding root, it is the view a caller
   * places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityBatShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBatShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the root to it, so the addView below decides attachment on its
    // own.
    View root = inflater.inflate(R.layout.activity_bat_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all twenty-five IDs; otherwise the
   * lookup throws NullPointerException or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBatShopBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // The labelled block gives one exit for every missing view: each break skips the constructor
    // call and leaves id holding the ID that failed, which the code after the block turns into a
    // name.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists.
      id = R.id.bubbleTitile;
      TextView bubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitle == null) {
        break missingId;
      }

      id = R.id.buyGradeCard;
      ShopIconTextView buyGradeCard = ViewBindings.findChildViewById(rootView, id);
      if (buyGradeCard == null) {
        break missingId;
      }

      id = R.id.cardCoupon;
      ConstraintLayout cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = R.id.couponExpanded;
      TextView couponExpanded = ViewBindings.findChildViewById(rootView, id);
      if (couponExpanded == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.icGroupCap;
      ShopIconTextView icGroupCap = ViewBindings.findChildViewById(rootView, id);
      if (icGroupCap == null) {
        break missingId;
      }

      id = R.id.idTitle;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.inteTitle;
      TextView inteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inteTitle == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.siBubble;
      ShopIconTextView siBubble = ViewBindings.findChildViewById(rootView, id);
      if (siBubble == null) {
        break missingId;
      }

      id = R.id.siGroupId;
      ShopIconTextView siGroupId = ViewBindings.findChildViewById(rootView, id);
      if (siGroupId == null) {
        break missingId;
      }

      id = R.id.siId;
      ShopIconTextView siId = ViewBindings.findChildViewById(rootView, id);
      if (siId == null) {
        break missingId;
      }

      id = R.id.siIdEx;
      ShopIconTextView siIdEx = ViewBindings.findChildViewById(rootView, id);
      if (siIdEx == null) {
        break missingId;
      }

      id = R.id.siIdService;
      ShopIconTextView siIdService = ViewBindings.findChildViewById(rootView, id);
      if (siIdService == null) {
        break missingId;
      }

      id = R.id.siInteDraw;
      ShopIconTextView siInteDraw = ViewBindings.findChildViewById(rootView, id);
      if (siInteDraw == null) {
        break missingId;
      }

      id = R.id.siMergeVipCoupon;
      ShopIconTextView siMergeVipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (siMergeVipCoupon == null) {
        break missingId;
      }

      id = R.id.siMyBalanceCoin;
      ShopIconTextView siMyBalanceCoin = ViewBindings.findChildViewById(rootView, id);
      if (siMyBalanceCoin == null) {
        break missingId;
      }

      id = R.id.siMyInt;
      ShopIconTextView siMyInt = ViewBindings.findChildViewById(rootView, id);
      if (siMyInt == null) {
        break missingId;
      }

      id = R.id.siScoreCombo;
      ShopIconTextView siScoreCombo = ViewBindings.findChildViewById(rootView, id);
      if (siScoreCombo == null) {
        break missingId;
      }

      id = R.id.siScoreLoot;
      ShopIconTextView siScoreLoot = ViewBindings.findChildViewById(rootView, id);
      if (siScoreLoot == null) {
        break missingId;
      }

      id = R.id.siVip;
      ShopIconTextView siVip = ViewBindings.findChildViewById(rootView, id);
      if (siVip == null) {
        break missingId;
      }

      id = R.id.siVipCoupon;
      ShopIconTextView siVipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (siVipCoupon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast happens here, after the
      // searches, so a wrong root type only shows up once every child is present.
      return new ActivityBatShopBinding((ConstraintLayout) rootView, bubbleTitle, buyGradeCard,
          cardCoupon, couponExpanded, couponTitle, icGroupCap, idTitle, inteTitle, ivMore,
          rvCoupon, siBubble, siGroupId, siId, siIdEx, siIdService, siInteDraw, siMergeVipCoupon,
          siMyBalanceCoin, siMyInt, siScoreCombo, siScoreLoot, siVip, siVipCoupon, titleBar,
          vipTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // titleBar and vipTitle are both missing, id still holds titleBar's ID because that break came
    // first, so only titleBar is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout and this class disagree; callers that go
    // through inflate receive the same exception from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

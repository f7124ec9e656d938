/*
 * Binds the activity_grade_main layout to 23 typed child fields plus its root view. inflate turns
 * the layout resource into a view tree and forwards its top view to bind. bind finds each child by
 * id in declaration order, stops at the first absent one and throws with its resource name, and
 * otherwise passes all of them to the private constructor. Every field is final and is set only
 * from a successful lookup, so code holding a binding can use any field without null checks.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.BatGradeView;
import com.dorlarix.basic.view.wight.BatRingProgressView;
import com.dorlarix.basic.view.wight.BatUpgradeExceptionViewV2;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind as well.
 */
public final class ActivityGradeMainBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrettyUpgrade;

  @NonNull
  public final BatGradeView gradeView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final HonourAvatarView ivHead;

  /**
   * Held as a plain View, as are openVipGray, viewBg1 and viewFill, so only View operations such
   * as visibility or background apply to it without a cast.
   */
  @NonNull
  public final View openPrettyGray;

  @NonNull
  public final View openVipGray;

  /**
   * Three fields share the BatRingProgressView type, so only their ids keep them apart; exchanging
   * two of those ids in the layout would exchange the fields with no error.
   */
  @NonNull
  public final BatRingProgressView progressViewBuffs;

  @NonNull
  public final BatRingProgressView progressViewDistance;

  @NonNull
  public final BatRingProgressView progressViewGrowed;

  @NonNull
  public final TextView textViewBatGrow;

  @NonNull
  public final TextView textViewBatGrowUpExp;

  @NonNull
  public final TextView textViewPrettyExpedite;

  @NonNull
  public final TextView textViewPrettyExpediteException;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvBatGrow;

  /**
   * tvBatId and tvName share the PrettyVipNameView type, so the same point about ids applies to
   * them.
   */
  @NonNull
  public final PrettyVipNameView tvBatId;

  @NonNull
  public final TextView tvDistanceGrowGrade;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView tvNowExp;

  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewFill;

  @NonNull
  public final BatUpgradeExceptionViewV2 viewUpgrade;

  /**
   * Parameters follow field order, and bind passes its locals positionally. A new field must go in
   * at the matching place in both lists, and the compiler cannot catch a swap between neighbouring
   * parameters of the same type.
   */
  private ActivityGradeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrettyUpgrade, @NonNull BatGradeView gradeView,
      @NonNull AppCompatImageView ivBg, @NonNull HonourAvatarView ivHead,
      @NonNull View openPrettyGray, @NonNull View openVipGray,
      @NonNull BatRingProgressView progressViewBuffs,
      @NonNull BatRingProgressView progressViewDistance,
      @NonNull BatRingProgressView progressViewGrowed, @NonNull TextView textViewBatGrow,
      @NonNull TextView textViewBatGrowUpExp, @NonNull TextView textViewPrettyExpedite,
      @NonNull TextView textViewPrettyExpediteException, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvBatGrow, @NonNull PrettyVipNameView tvBatId,
      @NonNull TextView tvDistanceGrowGrade, @NonNull TextView tvGrade,
      @NonNull PrettyVipNameView tvName, @NonNull TextView tvNowExp, @NonNull View viewBg1,
      @NonNull View viewFill, @NonNull BatUpgradeExceptionViewV2 viewUpgrade) {
    this.rootView = rootView;
    this.btnPrettyUpgrade = btnPrettyUpgrade;
    this.gradeView = gradeView;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.openPrettyGray = openPrettyGray;
    this.openVipGray = openVipGray;
    this.progressViewBuffs = progressViewBuffs;
    this.progressViewDistance = progressViewDistance;
    this.progressViewGrowed = progressViewGrowed;
    this.textViewBatGrow = textViewBatGrow;
    this.textViewBatGrowUpExp = textViewBatGrowUpExp;
    this.textViewPrettyExpedite = textViewPrettyExpedite;
    this.textViewPrettyExpediteException = textViewPrettyExpediteException;
    this.titleBar = titleBar;
    this.tvBatGrow = tvBatGrow;
    this.tvBatId = tvBatId;
    this.tvDistanceGrowGrade = tvDistanceGrowGrade;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvNowExp = tvNowExp;
    this.viewBg1 = viewBg1;
    this.viewFill = viewFill;
    this.viewUpgrade = viewUpgrade;
  }

  /**
   * Returns the layout's top view, not a parent, even when inflate attached it to one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because passing true would make inflate return the parent rather than
    // the layout's top view, which bind must receive.
    View root = inflater.inflate(R.layout.activity_grade_main, parent, false);
    // Adding the view by hand keeps the same attach behaviour; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, provided its top view is a
   * ConstraintLayout and it contains every id looked up below.
   */
  @NonNull
  public static ActivityGradeMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported when several are absent: the earliest one
    // in this sequence wins.
    missingId: {
      id = R.id.btnPrettyUpgrade;
      // The lookup's generic result is cast to the declared type at assignment, so a view with
      // this id but of another class fails with a ClassCastException instead of reaching the null
      // check.
      Button btnPrettyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnPrettyUpgrade == null) {
        break missingId;
      }

      id = R.id.gradeView;
      BatGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HonourAvatarView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.openPrettyGray;
      View openPrettyGray = ViewBindings.findChildViewById(rootView, id);
      if (openPrettyGray == null) {
        break missingId;
      }

      id = R.id.openVipGray;
      View openVipGray = ViewBindings.findChildViewById(rootView, id);
      if (openVipGray == null) {
        break missingId;
      }

      // The three ring progress lookups differ only in their ids, so each must exist in the layout
      // even if a screen state never shows it.
      id = R.id.progressViewBuffs;
      BatRingProgressView progressViewBuffs = ViewBindings.findChildViewById(rootView, id);
      if (progressViewBuffs == null) {
        break missingId;
      }

      id = R.id.progressViewDistance;
      BatRingProgressView progressViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (progressViewDistance == null) {
        break missingId;
      }

      id = R.id.progressViewGrowed;
      BatRingProgressView progressViewGrowed = ViewBindings.findChildViewById(rootView, id);
      if (progressViewGrowed == null) {
        break missingId;
      }

      id = R.id.textViewBatGrow;
      TextView textViewBatGrow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatGrow == null) {
        break missingId;
      }

      id = R.id.textViewBatGrowUpExp;
      TextView textViewBatGrowUpExp = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatGrowUpExp == null) {
        break missingId;
      }

      id = R.id.textViewPrettyExpedite;
      TextView textViewPrettyExpedite = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrettyExpedite == null) {
        break missingId;
      }

      id = R.id.textViewPrettyExpediteException;
      TextView textViewPrettyExpediteException = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrettyExpediteException == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatGrow;
      TextView tvBatGrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBatGrow == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      PrettyVipNameView tvBatId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatId == null) {
        break missingId;
      }

      id = R.id.tvDistanceGrowGrade;
      TextView tvDistanceGrowGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceGrowGrade == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNowExp;
      TextView tvNowExp = ViewBindings.findChildViewById(rootView, id);
      if (tvNowExp == null) {
        break missingId;
      }

      id = R.id.viewBg1;
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.viewFill;
      View viewFill = ViewBindings.findChildViewById(rootView, id);
      if (viewFill == null) {
        break missingId;
      }

      id = R.id.viewUpgrade;
      BatUpgradeExceptionViewV2 viewUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgrade == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. A root that is a ViewGroup but not a
      // ConstraintLayout fails at this cast, after every child has been found.
      return new ActivityGradeMainBinding((ConstraintLayout) rootView, btnPrettyUpgrade, gradeView,
          ivBg, ivHead, openPrettyGray, openVipGray, progressViewBuffs, progressViewDistance,
          progressViewGrowed, textViewBatGrow, textViewBatGrowUpExp, textViewPrettyExpedite,
          textViewPrettyExpediteException, titleBar, tvBatGrow, tvBatId, tvDistanceGrowGrade,
          tvGrade, tvName, tvNowExp, viewBg1, viewFill, viewUpgrade);
    }
    // Resolves the id left by the last attempted lookup into its package:type/name form, so the
    // message names the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the activity_svip_center layout and holds its required child views as final
 * fields next to the ConstraintLayout root. The inflate overloads create the tree and then call
 * bind. bind resolves each id in turn, builds the binding once every view has been found, and
 * otherwise throws an exception naming the first id that was missing. Callers reach the inflated
 * hierarchy only through getRoot and the public fields.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.calnevio.user.view.SVIPContractDetailView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySvipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoLight;

  @NonNull
  public final ConstraintLayout cLayoutHead;

  @NonNull
  public final SVIPContractDetailView contractDetailView;

  /**
   * This field and the two Group fields after it are ConstraintLayout helpers that switch the
   * visibility of several referenced views at once. They are views in the tree, so bind requires
   * them like any other child.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupUpHonor;

  @NonNull
  public final Group groupUpgrade;

  /**
   * A Guideline is an invisible positioning anchor inside a ConstraintLayout; it is still a View
   * with an id, so a missing one fails bind.
   */
  @NonNull
  public final Guideline guideProgressIcon;

  @NonNull
  public final HonourAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivNextGrade;

  @NonNull
  public final AppCompatImageView ivNowGrade;

  @NonNull
  public final AppCompatImageView ivTopbg;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewGood;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvGoLightHonor;

  @NonNull
  public final PrettyVipNameView tvId;

  @NonNull
  public final TextView tvMyPint;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView tvNeedPoint;

  @NonNull
  public final TextView tvUseHint;

  @NonNull
  public final AppCompatTextView tvUserCoupon;

  /**
   * Stores each view exactly as bind found it; nothing is copied or checked again here.
   */
  private ActivitySvipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGotoLight, @NonNull ConstraintLayout cLayoutHead,
      @NonNull SVIPContractDetailView contractDetailView, @NonNull Group groupTop,
      @NonNull Group groupUpHonor, @NonNull Group groupUpgrade,
      @NonNull Guideline guideProgressIcon, @NonNull HonourAvatarView ivAvatar,
      @NonNull AppCompatImageView ivNextGrade, @NonNull AppCompatImageView ivNowGrade,
      @NonNull AppCompatImageView ivTopbg, @NonNull ProgressBar progressView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textViewGood,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvGoLightHonor,
      @NonNull PrettyVipNameView tvId, @NonNull TextView tvMyPint, @NonNull PrettyVipNameView tvName,
      @NonNull TextView tvNeedPoint, @NonNull TextView tvUseHint,
      @NonNull AppCompatTextView tvUserCoupon) {
    this.rootView = rootView;
    this.btnGotoLight = btnGotoLight;
    this.cLayoutHead = cLayoutHead;
    this.contractDetailView = contractDetailView;
    this.groupTop = groupTop;
    this.groupUpHonor = groupUpHonor;
    this.groupUpgrade = groupUpgrade;
    this.guideProgressIcon = guideProgressIcon;
    this.ivAvatar = ivAvatar;
    this.ivNextGrade = ivNextGrade;
    this.ivNowGrade = ivNowGrade;
    this.ivTopbg = ivTopbg;
    this.progressView = progressView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewGood = textViewGood;
    this.titleBar = titleBar;
    this.tvGoLightHonor = tvGoLightHonor;
    this.tvId = tvId;
    this.tvMyPint = tvMyPint;
    this.tvName = tvName;
    this.tvNeedPoint = tvNeedPoint;
    this.tvUseHint = tvUseHint;
    this.tvUserCoupon = tvUserCoupon;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivitySvipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   * Either way the returned binding's root is the layout's top view, not parent.
   */
  @NonNull
  public static ActivitySvipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view instead of
    // parent, while parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.activity_svip_center, parent, false);
    if (attachToParent) {
      // The view is attached only after inflating, so bind always receives the layout root
      // whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records an id, searches below rootView for it, and stops at the first null. The
   * constructor runs only if every lookup succeeds, so every field of a returned binding is
   * non-null.
   */
  @NonNull
  public static ActivitySvipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId exits this block with id left at the failed lookup. Example: btnGotoLight,
    // cLayoutHead and contractDetailView are found but groupTop is not, so id equals R.id.groupTop
    // and the error path names it.
    missingId: {
      // The lookups run in field order, and that order decides which missing view is reported when
      // more than one is absent.
      id = R.id.btnGotoLight;
      TextView btnGotoLight = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLight == null) {
        break missingId;
      }

      id = R.id.cLayoutHead;
      ConstraintLayout cLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutHead == null) {
        break missingId;
      }

      id = R.id.contractDetailView;
      SVIPContractDetailView contractDetailView = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailView == null) {
        break missingId;
      }

      id = R.id.groupTop;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.groupUpHonor;
      Group groupUpHonor = ViewBindings.findChildViewById(rootView, id);
      if (groupUpHonor == null) {
        break missingId;
      }

      id = R.id.groupUpgrade;
      Group groupUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (groupUpgrade == null) {
        break missingId;
      }

      id = R.id.guideProgressIcon;
      Guideline guideProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HonourAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNextGrade;
      AppCompatImageView ivNextGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivNextGrade == null) {
        break missingId;
      }

      id = R.id.ivNowGrade;
      AppCompatImageView ivNowGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivNowGrade == null) {
        break missingId;
      }

      id = R.id.ivTopbg;
      AppCompatImageView ivTopbg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbg == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewGood;
      TextView textViewGood = ViewBindings.findChildViewById(rootView, id);
      if (textViewGood == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGoLightHonor;
      TextView tvGoLightHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLightHonor == null) {
        break missingId;
      }

      id = R.id.tvId;
      PrettyVipNameView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMyPint;
      TextView tvMyPint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPint == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNeedPoint;
      TextView tvNeedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPoint == null) {
        break missingId;
      }

      id = R.id.tvUseHint;
      TextView tvUseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHint == null) {
        break missingId;
      }

      id = R.id.tvUserCoupon;
      AppCompatTextView tvUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoupon == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here rather than the missing-view error.
      return new ActivitySvipCenterBinding((ConstraintLayout) rootView, btnGotoLight, cLayoutHead,
          contractDetailView, groupTop, groupUpHonor, groupUpgrade, guideProgressIcon, ivAvatar,
          ivNextGrade, ivNowGrade, ivTopbg, progressView, textView1, textView2, textViewGood,
          titleBar, tvGoLightHonor, tvId, tvMyPint, tvName, tvNeedPoint, tvUseHint, tvUserCoupon);
    }
    // Converts the failed id into its package:type/entry resource name for the message. An id
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type bind uses, so a caller catching it learns only that
    // one required child, identified in the message, was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

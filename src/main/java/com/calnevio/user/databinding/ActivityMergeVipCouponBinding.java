/*
 * Binds the activity_merge_vip_coupon layout, exposing sixteen child views of the root
 * ConstraintLayout as final public fields: text views for counts, hints and titles, icons, a
 * nested ConstraintLayout, a RecyclerView inside a SmartRefreshLayout, a Lottie animation view, a
 * title bar and a ConstraintLayout Group. inflate creates the tree and passes it to bind, and bind
 * can be used alone on a tree built elsewhere. bind checks the sixteen ids in the order the fields
 * are declared and creates the object only once every view is found. The first missing id ends the
 * search and is reported in a NullPointerException.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * The constructor is private and bind is its only caller, so the sixteen fields are non-null
 * whenever an instance exists.
 */
public final class ActivityMergeVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animateLayout;

  @NonNull
  public final AppCompatTextView choiceCouponCount;

  @NonNull
  public final AppCompatTextView couponCount;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so callers can show or hide that set in one call instead of view by view.
   */
  @NonNull
  public final Group empty;

  /**
   * Typed as plain View, so the layout may use any view class for this id and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View emptyBackIcon;

  @NonNull
  public final AppCompatImageView emptyCouponIcon;

  @NonNull
  public final AppCompatTextView goMerge;

  @NonNull
  public final AppCompatImageView iconVip;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A nested ConstraintLayout inside the root; it is a separate object from the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mergeBody;

  @NonNull
  public final AppCompatTextView mergeHint;

  @NonNull
  public final AppCompatTextView mergeTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from the pull-to-refresh library; the binding only keeps the reference
   * and sets no refresh behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmptyHint;

  private ActivityMergeVipCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animateLayout, @NonNull AppCompatTextView choiceCouponCount,
      @NonNull AppCompatTextView couponCount, @NonNull Group empty, @NonNull View emptyBackIcon,
      @NonNull AppCompatImageView emptyCouponIcon, @NonNull AppCompatTextView goMerge,
      @NonNull AppCompatImageView iconVip, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout mergeBody, @NonNull AppCompatTextView mergeHint,
      @NonNull AppCompatTextView mergeTitle, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smRefresh, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvEmptyHint) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.choiceCouponCount = choiceCouponCount;
    this.couponCount = couponCount;
    this.empty = empty;
    this.emptyBackIcon = emptyBackIcon;
    this.emptyCouponIcon = emptyCouponIcon;
    this.goMerge = goMerge;
    this.iconVip = iconVip;
    this.lottieAnimationView = lottieAnimationView;
    this.mergeBody = mergeBody;
    this.mergeHint = mergeHint;
    this.mergeTitle = mergeTitle;
    this.rv = rv;
    this.smRefresh = smRefresh;
    this.titleBar = titleBar;
    this.tvEmptyHint = tvEmptyHint;
  }

  /**
   * Returns the exact view given to bind, so a caller that inflated without attaching must still
   * place this root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without
    // container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params and the inflater never attaches; the
    // addView below does that on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_merge_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With sixteen required ids, any one missing from the layout makes this call throw before the
    // caller can touch a field.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeVipCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animateLayout;
      FrameLayout animateLayout = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.choiceCouponCount;
      AppCompatTextView choiceCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (choiceCouponCount == null) {
        break missingId;
      }

      id = R.id.couponCount;
      AppCompatTextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      // The search order decides which name is reported: if both empty and tvEmptyHint are
      // missing, empty is checked fourth and tvEmptyHint sixteenth, so only empty appears in the
      // message.
      id = R.id.empty;
      Group empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyBackIcon;
      View emptyBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackIcon == null) {
        break missingId;
      }

      id = R.id.emptyCouponIcon;
      AppCompatImageView emptyCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponIcon == null) {
        break missingId;
      }

      id = R.id.goMerge;
      AppCompatTextView goMerge = ViewBindings.findChildViewById(rootView, id);
      if (goMerge == null) {
        break missingId;
      }

      id = R.id.iconVip;
      AppCompatImageView iconVip = ViewBindings.findChildViewById(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mergeBody;
      ConstraintLayout mergeBody = ViewBindings.findChildViewById(rootView, id);
      if (mergeBody == null) {
        break missingId;
      }

      id = R.id.mergeHint;
      AppCompatTextView mergeHint = ViewBindings.findChildViewById(rootView, id);
      if (mergeHint == null) {
        break missingId;
      }

      id = R.id.mergeTitle;
      AppCompatTextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mergeTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      AppCompatTextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups succeed; a different
      // root type throws ClassCastException instead of the missing-view error.
      return new ActivityMergeVipCouponBinding((ConstraintLayout) rootView, animateLayout,
          choiceCouponCount, couponCount, empty, emptyBackIcon, emptyCouponIcon, goMerge, iconVip,
          lottieAnimationView, mergeBody, mergeHint, mergeTitle, rv, smRefresh, titleBar,
          tvEmptyHint);
    }
    // id still holds the failed lookup's value; for example, if rv is the only view absent, the
    // first twelve lookups pass and the message names rv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

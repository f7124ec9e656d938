/*
 * Binds the activity_merge_rebate layout: a FrameLayout, a RecyclerView, a LottieAnimationView, a
 * StateView and a title bar are resolved under the root ConstraintLayout and kept as final public
 * fields. inflate builds the tree and calls bind, and bind may also be given an existing tree.
 * bind looks the five views up one by one, stops at the first that is absent, and reports that
 * view's resource name in a NullPointerException.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Only bind calls the private constructor, so any instance has had all five views found.
 */
public final class ActivityMergeRebateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animateLayout;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityMergeRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animateLayout, @NonNull RecyclerView couponRv,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull StateView stateView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.couponRv = couponRv;
    this.lottieAnimationView = lottieAnimationView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  /**
   * getRoot returns the view passed to bind, cast to ConstraintLayout, not a new wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_merge_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout change that drops one of the five ids surfaces on this call rather than later at
    // a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeRebateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animateLayout;
      FrameLayout animateLayout = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.couponRv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups succeed; a layout with a different
      // root type throws ClassCastException here.
      return new ActivityMergeRebateBinding((ConstraintLayout) rootView, animateLayout, couponRv,
          lottieAnimationView, stateView, titleBar);
    }
    // id is the last one assigned: with animateLayout and couponRv found but lottieAnimationView
    // absent, the message names lottieAnimationView's resource and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

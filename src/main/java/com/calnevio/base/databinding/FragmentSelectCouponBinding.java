/*
 * Binds the coupon selection layout: a root FrameLayout holding a SmartRefreshLayout, a
 * RecyclerView and a StateView. Both inflate overloads pass the inflated root to bind. bind looks
 * up the three children in field order and builds the instance only if all are present. The first
 * missing child is reported through a NullPointerException carrying its resource name.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.work.view.state.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSelectCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPayCoupon;

  @NonNull
  public final StateView stateView;

  private FragmentSelectCouponBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPayCoupon,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPayCoupon = rvPayCoupon;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the root's layout params from the layout file are
   * not applied against a parent.
   */
  @NonNull
  public static FragmentSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView itself when asked. That call fails if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups stop at the first null. For example, if refreshLayout is found and rvPayCoupon is
    // not, id holds R.id.rvPayCoupon, and stateView is never searched.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPayCoupon;
      RecyclerView rvPayCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvPayCoupon == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a layout with a different root type throws
      // ClassCastException here.
      return new FragmentSelectCouponBinding((FrameLayout) rootView, refreshLayout, rvPayCoupon,
          stateView);
    }
    // Resolves the last id tried into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

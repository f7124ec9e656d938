/*
 * Exposes a CouponEmptyView root through the ViewBinding interface; getRoot returns the value held
 * in the rootView field.
 */
package com.calnevio.user.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnevio.base.coupon.CouponEmptyView;

public final class IncludeCouponEmptyViewBinding implements ViewBinding {
  @NonNull
  private CouponEmptyView rootView;

  @Override
  @NonNull
  public CouponEmptyView getRoot() {
    return rootView;
  }
}
